/*
 * Shows a paged list of movie notes from QCMovieProxy.GetMovieNotes. onActivityCreated builds the
 * adapter over the shared notes list and hands item clicks and load-more to listener objects that
 * hold this fragment. It then requests page 0. Pull-down refresh asks for page 0 again. The footer
 * refresh is off, so later pages come only through the list's load-more listener.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.MovieNote;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.LoadingListView;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FilmNewsFragment extends Fragment implements PullToRefreshHeaderListener{
	private static final String TAG = "FilmReviewFragment";
	LoadingListView listView;
	PullToRefreshView refreshView;
	FilmNewsAdapter adapter;
	Context mContext;
	View mView;
	/**
	 * The adapter is built over this instance, so the list object must stay the same for the
	 * adapter to see its contents.
	 */
	List<MovieNote> notes = new ArrayList<MovieNote>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_filmnews, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.mContext = this.getActivity();
		this.mView = this.getView();
		this.listView = (LoadingListView) mView.findViewById(R.id.fn_listview);
		adapter = new FilmNewsAdapter(this,mContext,notes,R.layout.item_movie_note);
		listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new FilmNewsItemClickListener(this));
		this.listView.setLoadMoreListener(new FilmNewsLoadListener(this));
		this.refreshView = (PullToRefreshView) mView.findViewById(R.id.pull_refresh_view);
		refreshView.setFooterEnable(false);
        refreshView.setOnHeaderRefreshListener(this);
		this.loadNotes(0);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		this.loadNotes(0);
	}
	
	/**
	 * Each request hands its page number, together with this fragment, to FilmNewsCallback, so a
	 * result can be matched to the page that asked for it.
	 */
	final void loadNotes(final int page){
		QCMovieProxy.GetMovieNotes(mContext, page, new FilmNewsCallback(this, page));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("影讯页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("影讯页面");
	}


}
