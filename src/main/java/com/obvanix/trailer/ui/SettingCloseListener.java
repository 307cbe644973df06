/*
 * Finishes SettingActivity when the view this listener is attached to is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
	final SettingActivity activity;
	SettingCloseListener(SettingActivity activity2) {
		super();
		this.activity = activity2;
	}
}
