/*
 * Closes the movie play activity when its back control is tapped.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class MoviePlayBackClickListener implements OnClickListener {
	final MoviePlayActivity activity;
	
	MoviePlayBackClickListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
