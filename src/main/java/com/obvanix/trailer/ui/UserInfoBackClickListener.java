/*
 * Closes the user-info screen when its back control is tapped.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class UserInfoBackClickListener implements OnClickListener {
	final ModifyUserInfoActivity activity;
	
	UserInfoBackClickListener(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
