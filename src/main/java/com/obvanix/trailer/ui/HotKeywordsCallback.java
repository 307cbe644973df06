/*
 * Takes the server's hot search keywords as a string array and draws them into the activity's
 * keyword container.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy;

import org.json.JSONArray;

class HotKeywordsCallback implements QCMovieProxy.QCMovieCallbackArray {
	@Override
	public void onResult(int result, JSONArray array) {
		// Any non-zero result is ignored. Keys are appended to keywordList without clearing it
		// first.
		if(result!=0){
			return;
		}
		
		try {			
			for(int i=0;i<array.length();i++){
				activity.keywordList.add(array.getString(i));
			}
			// The keywords are redrawn once, after all keys are added. A failure while reading
			// keeps the keys added so far but skips the redraw.
			activity.fillKeywords(activity.mContext, activity.keywordContainer, activity.keywordList);
		} catch (Exception e){
			e.printStackTrace();
		}	    
	}
	final SearchFromNameActivity activity;
	HotKeywordsCallback(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
