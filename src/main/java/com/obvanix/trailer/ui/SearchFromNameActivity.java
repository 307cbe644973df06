/*
 * Builds a keyword search screen. onCreate finds the views, fills the input's drop-down from the
 * stored search history, attaches the listeners for the input, the history toggle, cancel and the
 * result list, and then asks QCMovieProxy for hot keywords. searchByName is the one path that
 * sends a query. With a startIndex of 0 it records the keyword in MovieDB, rebuilds the drop-down
 * and hides the keyboard; with any startIndex it sends SearchPosts. The keyword field holds the
 * last query, and posts is the list handed to resultAdapter.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.LabelItem;
import com.obvanix.trailer.widget.LoadingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of movies by a keyword: the server's hot keywords as labels, the local history as the
 * input's drop-down, and the results paged in a list with the count of those loaded.
 */
public class SearchFromNameActivity extends Activity {
	Context mContext;
	AutoCompleteTextView keywordInput;
	LimitedArrayAdapter suggestAdapter;
	List<String> historyKeys;
	/** The keyword of the last search; load more pages it. */
	String keyword = "";
	List<String> keywordList = new ArrayList<String>();
	LabelItem keywordContainer;
	List<PostContentInfo> posts = new ArrayList<PostContentInfo>();
	View hintView;
	View resultsView;
	LoadingListView resultList;
	TextView countText;
	NameSearchResultAdapter resultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		setContentView(R.layout.activity_searchfromname);
		keywordInput = (AutoCompleteTextView) findViewById(R.id.search_keyword_input);
		keywordContainer = (LabelItem) findViewById(R.id.search_hot_keywords);
		hintView = findViewById(R.id.search_hint_panel);
		resultsView = findViewById(R.id.search_results_panel);
		countText = (TextView) findViewById(R.id.search_count);
		resultList = (LoadingListView) findViewById(R.id.search_result_list);

		// Runs before the input listeners are attached, so the drop-down adapter already exists
		// when the first focus or text event arrives.
		loadHistory();
		keywordInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		keywordInput.setOnItemClickListener(new SuggestionItemClickListener(this));
		findViewById(R.id.search_history_toggle).setOnClickListener(new HistoryToggleClickListener(this));
		findViewById(R.id.search_cancel).setOnClickListener(new CancelSearchClickListener(this));

		// The activity is passed twice, once as the Context and once as the owner, together with
		// the shared posts list and the row layout.
		resultAdapter = new NameSearchResultAdapter(this, this, posts, R.layout.searchfromname_listview_item);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
		resultList.setLoadMoreListener(new LoadMoreListener(this));

		// Hot keywords arrive through HotKeywordsCallback. fillKeywords is this class's method
		// that turns a list of keys into labels.
		QCMovieProxy.GetSearchKeyword(mContext, new HotKeywordsCallback(this));
	}

	/** The stored history becomes the input's drop-down (LimitedArrayAdapter shows five). */
	private void loadHistory() {
		// Called again after each new search, so the drop-down is rebuilt from the stored keys,
		// including the one just added.
		historyKeys = MovieDB.getSearchKeysHistory().getKeys();
		suggestAdapter = new LimitedArrayAdapter(this, this, android.R.layout.simple_dropdown_item_1line, historyKeys);
		keywordInput.setAdapter(suggestAdapter);
	}

	/** One tappable label per hot keyword; a tap searches it. */
	void fillKeywords(Context context, LabelItem container, List<String> keys) {
		// Old labels are removed first, so a second call replaces the labels instead of appending
		// to them. An empty keys list leaves the container empty.
		container.removeAllViews();
		for (String key : keys) {
			// Inflated with attachToRoot false, so the addView below is the only step that
			// attaches the label.
			TextView label = (TextView) LayoutInflater.from(context).inflate(R.layout.label_text_item, container, false);
			label.setText(key);
			label.setOnClickListener(new HotKeywordClickListener(this, label));
			container.addView(label);
		}
	}

	void showDropdownIfPortrait() {
		// Opens only in portrait and only once the input has a window token, which it gets after
		// being attached to a window.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
				&& keywordInput.getWindowToken() != null)
			keywordInput.showDropDown();
	}

	/** A new search (startIndex 0) enters the history; every search keeps its keyword for load more. */
	void searchByName(int startIndex, String keyword) {
		// Stored for every call, so a later page request can reuse it.
		this.keyword = keyword;
		// For example, searchByName(0, "x") records "x" in the history, while searchByName(20,
		// "x") only requests the page that starts at 20.
		if (startIndex == 0) {
			MovieDB.addSearchKeysHistory(keyword);
			loadHistory();
			keywordInput.dismissDropDown();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
		}
		// The callback gets the same startIndex as the request.
		QCMovieProxy.SearchPosts(mContext, keyword, 0, startIndex, null, new NameSearchResultCallback(this, startIndex));
	}
}
