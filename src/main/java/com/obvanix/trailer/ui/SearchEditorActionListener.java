/*
 * Starts a name search from the first page when the keyboard's search action is pressed and the
 * input is not empty.
 */
package com.obvanix.trailer.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH) 
		{    
			// The keyword is stored before the empty check, so an empty input still overwrites the
			// earlier keyword.
			activity.keyword = activity.keywordInput.getEditableText().toString();
			if(activity.keyword.isEmpty())
			  return false;
			
			activity.searchByName(0, activity.keyword);
		}
		// Returns false in every case, so the event is never marked as consumed.
		return false;		
	}
    final SearchFromNameActivity activity;
	SearchEditorActionListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
