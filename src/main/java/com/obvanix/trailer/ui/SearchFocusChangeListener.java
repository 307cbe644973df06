/*
 * Shows the history dropdown through showDropdownIfPortrait when the search field gains focus and
 * at least one history key exists. Losing focus does nothing.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus && activity.historyKeys.size()>0)
		    activity.showDropdownIfPortrait();
	}

	final SearchFromNameActivity activity;
	SearchFocusChangeListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
