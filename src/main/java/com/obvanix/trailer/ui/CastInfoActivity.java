/*
 * Shows a staggered grid of people from QCMovieProxy.GetHottestDirectors, filtered by the title
 * and integer type passed in the launching intent. onCreate first finds the views, then reads the
 * intent, then sends the request. Results come back through CastInfoLoadCallback, which holds this
 * activity. showCasts is the package-level entry that binds a list to the grid. The
 * pull-to-refresh view forwards header and footer pulls to this class. A header pull resets mDatas
 * and page to 0 before reloading. A footer pull requests with the current page.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.etsy.android.grid.StaggeredGridView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.widget.PullToRefreshFooterListener;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.obvanix.trailer.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CastInfoActivity extends Activity implements PullToRefreshFooterListener,
														  PullToRefreshHeaderListener {
	private static final String TAG = "CastInfoActivity";
	private Context mContext;
	private String title;
	/**
	 * Category sent with each request. It is 0 when the intent carries no "type" extra.
	 */
	private int type;

	private TitleLayout titleLayout;
	private StaggeredGridView gridView;
	PullToRefreshView refreshView;
	
	private ActorGalleryAdapter castHelper;
	CommonAdapter<ActorInfo> adapter;
	List<ActorInfo> mDatas = new ArrayList<ActorInfo>();
	private TitleLayout menuTitleLayout;
	/**
	 * Page sent with each request. Within this class only onHeaderRefresh writes it, setting it
	 * back to 0.
	 */
	int page = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_castinfo);
		mContext = this;
		this.initViews();
		// Must follow initViews, because readIntent writes the title into titleLayout, which would
		// still be null before it.
		readIntent(getIntent());
		this.loadCasts(0);
		this.titleLayout.setBackClickListener(new CastInfoCloseClickListener(this));
	}
	
	private void readIntent(Intent intent){
		this.title = intent.getStringExtra("title");
		this.titleLayout.setTitle(title);
		type = intent.getIntExtra("type", 0);
	}
	
	private void loadCasts(int requestPage){
		// requestPage goes only to the callback. The request itself uses the page field, so a
		// footer pull and a header pull differ only in the value the callback receives.
		QCMovieProxy.GetHottestDirectors(mContext, type, page, new CastInfoLoadCallback(this, requestPage));
	}
	
	/**
	 * Builds a new adapter on each call instead of appending to the old one, so the grid shows
	 * exactly datas. The item click listener gets that same list.
	 */
	final void showCasts(List<ActorInfo> datas){
		adapter = new CastInfoAdapter(this, mContext, datas, R.layout.item_actor_info);
		this.gridView.setAdapter(adapter);
		this.gridView.setOnItemClickListener(new CastInfoItemClickListener(this,datas));
	}
	
	private void initViews(){
		// menuTitleLayout and titleLayout are both looked up by ci_title, so the search menu
		// listener and the back listener end up on the same title bar.
		this.menuTitleLayout = (TitleLayout) this.findViewById(R.id.ci_title);
		this.menuTitleLayout.setMenuClickListener(new CastInfoSearchClickListener(this));
		this.refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
		refreshView.setFooterEnable(true);
        refreshView.setHeaderEnable(true);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
		this.titleLayout = (TitleLayout) this.findViewById(R.id.ci_title);
		this.gridView = (StaggeredGridView) this.findViewById(R.id.mainGrid);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("演员列表页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("演员列表页面");
	}


	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		
		mDatas = new ArrayList<ActorInfo>();
        page = 0;
        this.loadCasts(0);
	}


	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		this.loadCasts(page);
	}
}
