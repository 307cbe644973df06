/*
 * Closes the owning SingleInputActivity on click without setting a result first.
 */
package com.obvanix.trailer.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final SingleInputActivity activity;
	CloseClickListener(SingleInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
