/*
 * Expands a clipped summary on click by turning off ellipsizing and single-line mode, so all its
 * text shows. Nothing here collapses it again.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.TextView;

class MovieSummaryExpandListener implements View.OnClickListener {
	final MoviePlayActivity activity;

    MovieSummaryExpandListener(MoviePlayActivity activity, TextView summaryView) {
        this.activity = activity;
        this.summaryView = summaryView;
    }
	final TextView summaryView;
	@Override
	public void onClick(View arg0) {
		summaryView.setEllipsize(null);
		summaryView.setSingleLine(false);
	}
}
