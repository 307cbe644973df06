package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.MovieCastInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class CastListCallback implements QCMovieCallbackArray {
	final MoviePlayActivity activity;
	
	CastListCallback(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int status, JSONArray array) {
		if (status == 0) {
			activity.casts.clear();
			try {
				for (int i = 0; i < array.length(); i++) {
					MovieCastInfo mci = new MovieCastInfo();
					mci = JsonUtils.fromJson(array.getJSONObject(i), MovieCastInfo.class);
					// directors go to the front of the list
					if ("Director".equals(mci.getCastNote())) {
						activity.casts.add(0, mci);
					} else {
						activity.casts.add(mci);
					}
				}
				// Skipped if any element fails to parse, although the list has already been
				// cleared and partly filled.
				activity.castAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
