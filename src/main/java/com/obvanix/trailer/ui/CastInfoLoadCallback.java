package com.obvanix.trailer.ui;

import android.util.Log;

import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * expectedCount is compared with activity.page, which grows by one for every element received.
 */
class CastInfoLoadCallback implements QCMovieCallbackArray {
	final CastInfoActivity activity;
	final int expectedCount;
	
	CastInfoLoadCallback(CastInfoActivity activity, int expectedCount) {
		this.activity = activity;
		this.expectedCount = expectedCount;
	}
	
	@Override
	public void onResult(int status, JSONArray array) {
		// The status is ignored. A null array adds nothing; the refresh still ends below.
		if (array != null) {
			Log.e("CastInfoActivity", array.toString());
			for (int i = 0; i < array.length(); i++) {
				try {
					ActorInfo ai = JsonUtils.fromJson(array.getJSONObject(i), ActorInfo.class);
					activity.mDatas.add(ai);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// page advances even when an element fails to parse, so it counts elements
					// received, not actors added.
					activity.page++;
				}
			}
			// The view refreshes only when page differs from expectedCount. For example,
			// expectedCount 0 and 5 elements gives page 5, so it refreshes and shows them.
			if (expectedCount != activity.page) {
				if (expectedCount == 0) activity.showCasts(activity.mDatas);
				Log.e("CastInfoActivity", expectedCount + ";" + activity.page);
				activity.adapter.notifyDataSetChanged();
			}
		}
		activity.refreshView.stopRefresh();
		activity.refreshView.stopLoadMore();
	}
}
