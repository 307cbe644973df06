/*
 * Shows a paged list of replies from QCMovieProxy.GetComments. onActivityCreated builds the
 * adapter over the shared replies list, hands load-more to FilmReviewLoadListener, and requests
 * page 0 right away. Unlike the news and post lists, no item click listener is set. Pull-down
 * refresh requests page 0 again, and the footer refresh stays off.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.widget.LoadingListView;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FilmReviewFragment extends Fragment implements PullToRefreshHeaderListener{
	private static final String TAG = "FilmReviewFragment";
	LoadingListView listView;
	PullToRefreshView refreshView;
	FilmReviewAdapter adapter;
	Context mContext;
	View mView;
	
	List<ReplyInfo> replies = new ArrayList<ReplyInfo>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_film_review, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.mContext = this.getActivity();
		// getView returns the layout from onCreateView, so the view lookups below are made within
		// it.
		this.mView = this.getView();
		this.listView = (LoadingListView) mView.findViewById(R.id.fr_listview);
		adapter = new FilmReviewAdapter(this,mContext,replies,R.layout.item_film_review);
		listView.setAdapter(adapter);
		this.listView.setLoadMoreListener(new FilmReviewLoadListener(this));
		this.refreshView = (PullToRefreshView) mView.findViewById(R.id.pull_refresh_view);
		refreshView.setFooterEnable(false);
        refreshView.setOnHeaderRefreshListener(this);
		this.loadComments(0);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		this.loadComments(0);
	}
	
	/**
	 * The callback gets the page number along with this fragment, so a result can be matched to
	 * its page. Page 0 covers both the first load and a refresh.
	 */
	final void loadComments(final int page){
		QCMovieProxy.GetComments(this.mContext,page,new FilmReviewListCallback(this,page));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("影评页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("影评页面");
	}


	
}
