/*
 * Shows a paged list of posts for special id 15 from QCMovieProxy.GetSpecialMovies. It also lets
 * the current UserDB account check, add or delete a like on a post. The layout is inflated in
 * onCreateView but wired in onActivityCreated: there the adapter is bound to the posts list and
 * page 0 is requested. Each list request carries a ComingSoonListCallback with its page number.
 * Pull-down refresh asks for page 0 again. Later pages come through ComingSoonLoadListener on the
 * loading list view, since the footer refresh is turned off.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.ViewHolder;
import com.obvanix.trailer.widget.LoadingListView;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ComingSoonFragment extends Fragment implements PullToRefreshHeaderListener{
	private static final String TAG = "ComingSoonFragment";
	Context mContext;
	LoadingListView listView;
	PullToRefreshView refreshView;
	private View emptyView;
	
	ComingSoonAdapter adapter;
	/**
	 * The adapter is built over this very instance in onActivityCreated, so it exists before any
	 * adapter does.
	 */
	List<PostContentInfo> posts = new ArrayList<PostContentInfo>();
	View mView;
	/**
	 * Chooses which special collection this list requests. HotFragment uses 14 for its own list.
	 */
	private static final int specialId = 15;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_coming_soon, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.mContext = this.getActivity();
		// getView is non-null here because onCreateView has already returned the inflated layout.
		this.mView = this.getView();
		this.listView = (LoadingListView) mView.findViewById(R.id.cs_listview);
		adapter = new ComingSoonAdapter(this,mContext,posts,R.layout.item_coming_soon);
		listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new ComingSoonItemClickListener(this));
		this.listView.setLoadMoreListener(new ComingSoonLoadListener(this));
		this.refreshView = (PullToRefreshView) mView.findViewById(R.id.pull_refresh_view);
		refreshView.setFooterEnable(false);
        refreshView.setOnHeaderRefreshListener(this);

		this.loadSpecialMovies(0);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		this.loadSpecialMovies(0);
	}

	
	/**
	 * Asks whether the current account has liked info's post. The answer goes to
	 * ComingSoonLikeStatusCallback together with info and this fragment.
	 */
	void checkDig(final PostContentInfo info){
		QCMovieProxy.CheckDig(mContext,info.getPostId(),UserDB.getAccountId(), new ComingSoonLikeStatusCallback(this,info));
	}
	
	final void unlikePost(final int postId, final ViewHolder holder, final PostContentInfo info){
		// info goes only to the callback.
		// holder is not used.
		QCMovieProxy.DeleteDig(mContext,postId,UserDB.getAccountId(),new ComingSoonUnlikeCallback(this, info));
	}
	
	final void likePost(final int postId, final ViewHolder holder, final PostContentInfo info){
		// Same argument order as unlikePost: postId, account id, then a callback carrying info.
		QCMovieProxy.AddDig(mContext,postId,UserDB.getAccountId(), new ComingSoonLikeCallback(this, info));
	}
	
	/**
	 * page goes to both the request and the callback, so the callback knows which page a result
	 * belongs to. Page 0 is used both for the first load and for a pull-down refresh.
	 */
	final void loadSpecialMovies(final int page){
		
		QCMovieProxy.GetSpecialMovies(mContext,specialId,page,new ComingSoonListCallback(this, page));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("即将上映页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("即将上映页面");
	}
}
