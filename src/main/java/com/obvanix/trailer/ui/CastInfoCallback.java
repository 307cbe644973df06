/*
 * Handles the reply to a cast-info request for a CastInfoFragment and writes the outcome straight
 * into the fragment's fields. A result of 1 shows the empty view. Any other result is parsed into
 * hottestCasts, and the tab list is then built or refreshed. The refresh spinner is stopped on
 * every path.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.view.View;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.HottestCasts;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class CastInfoCallback implements QCMovieProxy.QCMovieCallback {
	final CastInfoFragment fragment;
	CastInfoCallback(CastInfoFragment fragment){
		super();
		this.fragment = fragment;
	}
		
	/**
	 * A result of 1 shows the empty placeholder and stops the spinner. Any other result is parsed as
	 * cast data.
	 */
	@Override
	public void onResult(int result, JSONObject response) {
		if(result==1){
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.refreshView.onRefreshComplete();
		} else {
			// A parse or adapter failure is only printed. The empty view keeps its earlier
			// visibility, and the finally block still ends the refresh.
			try{
				fragment.hottestCasts = JsonUtils.fromJson(response, HottestCasts.class);	
				Log.e("CastInfoFragment", fragment.hottestCasts.toString());
				// fill the tab views
				if(fragment.tabAdapter==null){
					// The adapter is created once, on the first reply that parses, over
					// fragment.tabs. Later replies only notify it.
					fragment.tabAdapter = new CastTabAdapter(fragment, fragment.getActivity(), fragment.tabs,R.layout.item_cast_tab);
					fragment.listView.setAdapter(fragment.tabAdapter);
				} else {
					fragment.tabAdapter.notifyDataSetChanged();
				}
				fragment.emptyView.setVisibility(View.GONE);
			} catch(Exception e){
				e.printStackTrace();
			} finally {
				fragment.refreshView.onRefreshComplete();
			}
		}
	}
}
