/*
 * Finishes SearchFromNameActivity when the view this listener is attached to is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class CancelSearchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    	activity.finish();
    }

	final SearchFromNameActivity activity;
	CancelSearchClickListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
