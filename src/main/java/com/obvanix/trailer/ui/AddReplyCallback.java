/*
 * Closes the comment popup and reloads the replies when posting a comment returns status 0.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;

import org.json.JSONObject;

class AddReplyCallback implements QCMovieCallback {
	final MoviePlayActivity activity;
	
	AddReplyCallback(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int status, JSONObject json) {
		if (status == 0) {
			if (activity.commentPopup != null) {
				activity.commentPopup.dismiss();
				// Argument 0 is the same value ReplyLoadingListener passes when the reply list is
				// empty.
				activity.loadReplies(0);
			}
		}
	}
}
