/*
 * Reacts to each edit of the search input by showing the hint page again and hiding the results.
 * It opens the history dropdown when the field becomes empty and history exists. The before and
 * after hooks do nothing.
 */
package com.obvanix.trailer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final SearchFromNameActivity activity;
	SearchTextWatcher(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// show the hint page again and hide the results
		activity.hintView.setVisibility(View.VISIBLE);
		activity.resultsView.setVisibility(View.GONE);
		// Only an empty field opens the history. Typing "a" hides the results without showing
		// history, and deleting back to "" shows it.
		if((s==null || s.length()==0) && activity.historyKeys.size()>0)
		       activity.showDropdownIfPortrait();
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
}
