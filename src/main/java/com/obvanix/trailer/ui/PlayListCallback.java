package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;

import org.json.JSONArray;

class PlayListCallback implements QCMovieCallbackArray {
	final MoviePlayActivity activity;
	
	PlayListCallback(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int status, JSONArray array) {
		// The list is cleared only on status 0. A parse error keeps the paths added before it.
		if (status == 0) {
			activity.playList.clear();
			try {
				for (int i = 0; i < array.length(); i++) {
					activity.playList.add(array.getString(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
