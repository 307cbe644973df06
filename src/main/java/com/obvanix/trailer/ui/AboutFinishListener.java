/*
 * Closes the given AboutActivity when the view this listener is attached to is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class AboutFinishListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutFinishListener (AboutActivity aboutActivity) {
		activity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
