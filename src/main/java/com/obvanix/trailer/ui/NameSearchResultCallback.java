package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class NameSearchResultCallback implements QCMovieProxy.QCMovieCallbackArray {
	final int page;
	final SearchFromNameActivity activity; 
	NameSearchResultCallback(SearchFromNameActivity activity, int page) {
		super();
		this.page = page;
		this.activity = activity;
	}
	@Override
	public void onResult(int result, JSONArray array) {
		// On failure the list reports loadingFailed and the existing posts stay unchanged.
		if(result !=0){
			activity.resultList.loadingFailed();
			return;
		}
		
		// Page 0 replaces the posts. Later pages append.
		if(page==0){
			activity.posts.clear();
		}	
	
		try {
			
			for(int i=0;i<array.length();i++) {
				PostContentInfo post = JsonUtils.fromJson(array.getJSONObject(i), PostContentInfo.class);
				activity.posts.add(post);
			}
			activity.hintView.setVisibility(View.GONE);
			activity.resultsView.setVisibility(View.VISIBLE);
			// The count covers every loaded post, not just this page.
			activity.countText.setText("共搜到"+activity.posts.size()+"部电影");
		} catch (Exception e) {
			e.printStackTrace();
		}  
		// The adapter is notified on every page, so a page 0 with no rows empties the list, and
		// also after a post fails to parse, so the list shows the posts read before it.
		activity.resultAdapter.notifyDataSetChanged();
		// Called even after a parse exception, so the footer never stays loading.
		activity.resultList.loadingSuccess();
	}
}
