/*
 * Guards the comment popup behind login. A null or empty UserDB token opens LoginActivity, and any
 * other token shows the popup.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvanix.trailer.database.UserDB;

class CommentLoginClickListener implements OnClickListener {
	final MoviePlayActivity activity;
	
	CommentLoginClickListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		// The null check runs first, so equals is never called on null.
		if ((UserDB.getToken() == null) || (UserDB.getToken().equals(""))) {
			Intent intent = new Intent(activity.mContext, LoginActivity.class);
			activity.mContext.startActivity(intent);
		} else {
			activity.showCommentPopup();
		}
	}
	
}
