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
					MovieCastInfo mci = JsonUtils.fromJson(array.getJSONObject(i), MovieCastInfo.class);
					// directors go to the front of the list
					if ("Director".equals(mci.getCastNote())) {
						activity.casts.add(0, mci);
					} else {
						activity.casts.add(mci);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Also after an element fails to parse, so the list shows what was read before it.
			activity.castAdapter.notifyDataSetChanged();
		}
	}
}
