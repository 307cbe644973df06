/*
 * Fills the fragment's posts from one page of results, asks for each new post's like status, and
 * tells the list and the pull-to-refresh view how the load ended.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class ComingSoonListCallback implements QCMovieProxy.QCMovieCallbackArray {
    final ComingSoonFragment fragment;
    final int startIndex;
    ComingSoonListCallback(ComingSoonFragment fragment, int startIndex){
        this.fragment = fragment;
        this.startIndex = startIndex;
    }
	@Override
	public void onResult(int status, JSONArray json) {
		if(status == 0){
            // Offset 0 is a refresh, so the old posts are dropped; any other offset appends the
            // page.
            if(startIndex == 0){
                fragment.posts.clear();
            }
            try {
                for(int index = 0; index < json.length(); index++){
                    PostContentInfo p = JsonUtils.fromJson(json.getJSONObject(index), PostContentInfo.class);
                    fragment.posts.add(p);
                    fragment.checkDig(p);
                }
                fragment.listView.loadingSuccess();
            } catch (Exception e) {
				    e.printStackTrace();
				    fragment.listView.loadingFailed();
		    }
            fragment.adapter.notifyDataSetChanged();
		}else{
			fragment.listView.loadingFailed();
		}
        // The refresh spinner stops on success and on failure alike.
        fragment.refreshView.onRefreshComplete();
   }
}
