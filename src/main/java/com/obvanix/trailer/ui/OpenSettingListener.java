/*
 * On a click, starts SettingActivity from UserInfoActivity without finishing UserInfoActivity.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class OpenSettingListener implements View.OnClickListener {

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SettingActivity.class);
	    activity.startActivity(intent);
	}
	
	final UserInfoActivity activity;
	OpenSettingListener(UserInfoActivity activity) {
		super();
		this.activity = activity;
	}
}
