/*
 * Search screen for people. On open it toggles the soft keyboard, wires the edit box, the clear
 * and cancel controls, and requests the keyword list from QCMovieProxy through TagListCallback.
 * search sends a keyword to QCMovieProxy.SearchActor with a callback that holds this activity.
 * showResults and showLabelsView swap which is visible: the result list on one side, the hint and
 * label layout on the other. showLabels pushes the stored keywords into the label layout and
 * attaches a SearchListener.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.LabelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CastInfoSearch extends Activity {
	private static final String TAG = "CastInfoSearch";
	Context mContext;
	List<ActorInfo> searchResults;
	EditText searchEdit;
	private ImageView clearButton;
	private TextView cancelButton;
	LabelItem labelItem;
	ListView resultList;
	List<String> keywords;
	private List<ActorInfo> unusedActors;
	private TextView hintView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		this.setContentView(R.layout.activity_castinfo_search);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles rather than forces, with no show flags: the keyboard is shown if it is hidden
		// and hidden if it is shown.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
		this.initViews();
		this.loadKeywords();
	}
	
	private void initViews(){
		this.clearButton = (ImageView) this.findViewById(R.id.cis_content_clear);
		this.searchEdit = (EditText) this.findViewById(R.id.cis_content_edit);
		this.hintView = (TextView) this.findViewById(R.id.cis_content_hint);
		this.labelItem = (LabelItem) this.findViewById(R.id.cis_label_layout);
		this.resultList = (ListView) this.findViewById(R.id.cis_res_listview);
		this.cancelButton = (TextView) this.findViewById(R.id.cis_search);
		cancelButton.setOnClickListener(new CastInfoSearchBackListener(this));
		this.searchEdit.setOnEditorActionListener(new CastInfoSearchEditorListener(this));
		this.clearButton.setOnClickListener(new CastInfoSearchClearListener(this));
	}

	private List<String> randomKeywords(){
		List<String> keywords = new ArrayList<String>();
		for(int i = 0;i<20;i++){
			StringBuilder sb = new StringBuilder();
			int length = new Random().nextInt(10) + 1;
			for(int j = 0;j<length;j++){
				sb.append("啊");
			}
			keywords.add(sb.toString());
		}
		
		return keywords;
	}
	
	/**
	 * Returns the shared keywords field as is, without copying, so showLabels sees whatever list
	 * was last assigned.
	 */
	private List<String> getKeywords(){
		return this.keywords;
	}
	
	final void search(final String keyword){
		QCMovieProxy.SearchActor(mContext,keyword,new CastInfoSearchResultCallback(this));
	}

	final void showLabels(){
		List<String> keywords = this.getKeywords();
		labelItem.setLabelInfo(keywords);
		labelItem.setListener(new SearchListener(this));
		// Posting to the label view's queue makes RefreshTask run after this call returns, once
		// the new labels and listener are already in place.
		labelItem.post(new RefreshTask(this));
	}
	
	/**
	 * Shows the result list and hides the hint and labels. showLabelsView sets exactly the
	 * opposite visibility.
	 */
	final void showResults(){
		this.resultList.setVisibility(View.VISIBLE);
		this.hintView.setVisibility(View.GONE);
		this.labelItem.setVisibility(View.GONE);
	}
	
	
	final void showLabelsView(){
		this.resultList.setVisibility(View.GONE);
		this.hintView.setVisibility(View.VISIBLE);
		this.labelItem.setVisibility(View.VISIBLE);
	}

	private void loadKeywords(){
		QCMovieProxy.GetActorSearchKeyword(mContext,new TagListCallback(this));
	}
}
