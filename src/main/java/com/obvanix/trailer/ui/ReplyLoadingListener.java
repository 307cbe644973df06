/*
 * When the list starts loading more, requests replies starting from the current count. For
 * example, 20 loaded replies give loadReplies(20).
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class ReplyLoadingListener implements OnStartLoadingListener {
	final MoviePlayActivity activity;
	
	ReplyLoadingListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onStartLoading() {
		activity.loadReplies(activity.replies.size());
	}
}
