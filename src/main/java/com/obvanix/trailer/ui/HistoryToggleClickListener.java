/*
 * On a click, opens the search history dropdown through showDropdownIfPortrait, but only when the
 * activity holds at least one history key.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class HistoryToggleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    	if(activity.historyKeys.size()>0)
    	   activity.showDropdownIfPortrait();
    }

	final SearchFromNameActivity activity;
	HistoryToggleClickListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
