/*
 * Lists three fixed tab labels and asks QCMovieProxy for the hottest casts when the view is
 * created. The tab adapter and CastInfoCallback both receive this fragment. Only pull-down refresh
 * is enabled; it hides the empty placeholder and repeats the same request.
 */
package com.obvanix.trailer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.HottestCasts;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CastInfoFragment extends Fragment implements PullToRefreshHeaderListener{
	private static final String TAG = "CastInfoFragment";
	PullToRefreshView refreshView;
	ListView listView;
	CastTabAdapter tabAdapter;
	View emptyView;
	List<String> tabs;
	HottestCasts hottestCasts;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_castinfo, container, false);
		this.refreshView = (PullToRefreshView) view.findViewById(R.id.pull_refresh_view);
		this.listView = (ListView) view.findViewById(R.id.frag_cast_listview);
		this.emptyView = view.findViewById(R.id.frag_cast_empty);
		// The tab list is rebuilt on every view creation, so a recreated view starts again with
		// the same three entries in the same order.
		tabs = new ArrayList<String>();
		tabs.add("导演");
		tabs.add("男演员");
		tabs.add("女演员");
		tabAdapter = new CastTabAdapter(this,getActivity(), tabs, R.layout.item_cast_tab);
		this.listView.setAdapter(tabAdapter);
		refreshView.setFooterEnable(false);
        refreshView.setOnHeaderRefreshListener(this);
   
		// The request goes out before the view is returned. getActivity is already set here,
		// because onCreateView runs only after the fragment is attached.
		this.loadCasts();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	private void loadCasts(){
		QCMovieProxy.GetHottestCasts(getActivity(),new CastInfoCallback(this));
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Hides the empty placeholder before the reload starts.
		emptyView.setVisibility(View.GONE);
		this.loadCasts();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only page timing is recorded here. Unlike the activities, no session-level
		// MobclickAgent.onResume call is made.
		MobclickAgent.onPageStart("影人页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("影人页面");
	}


}
