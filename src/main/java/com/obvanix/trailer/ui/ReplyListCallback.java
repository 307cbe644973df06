/*
 * Fills the activity's reply list from a JSON array. Mode 0 replaces the list and any other mode
 * appends to it. The list view is told whether loading succeeded.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class ReplyListCallback implements QCMovieCallbackArray {
	final MoviePlayActivity activity;
	final int mode;
	
	ReplyListCallback(MoviePlayActivity a, int m) {
		activity = a;
		mode = m;
	}
	
	@Override
	public void onResult(int status, JSONArray array) {
		if (status == 0) {
			// A nonzero mode keeps the existing replies and appends new ones after them.
			if (mode == 0) {
				activity.replies.clear();
			}
			try {
				for (int i = 0; i < array.length(); i++) {
					ReplyInfo ri = JsonUtils.fromJson(array.getJSONObject(i), ReplyInfo.class);
					activity.replies.add(ri);
				}
				activity.replyAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The catch does not return, so this also runs after a parse error. Replies parsed
			// before the error stay in the list.
			activity.listView.loadingSuccess();
		} else {
			activity.listView.loadingFailed();
		}
	}
}
