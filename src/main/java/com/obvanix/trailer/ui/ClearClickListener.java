package com.obvanix.trailer.ui;

import android.view.View;

/**
 * Closing the activity is the only action. The clicked view is ignored.
 */
class ClearClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    	activity.finish();
    }

	final SearchFromNameActivity activity;
	ClearClickListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
