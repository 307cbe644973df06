/*
 * Runs a search for a tapped hot keyword. It copies the TextView's text into the input, moves the
 * cursor to the end, stores the text as the activity's keyword and requests the first page, at
 * offset 0.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.TextView;

class HotKeywordClickListener implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		activity.keywordInput.setText(textView.getText().toString());
		activity.keywordInput.setSelection(activity.keywordInput.length());
		activity.keyword = textView.getText().toString();
		activity.searchByName(0, activity.keyword);
	}
	final TextView textView;
	final SearchFromNameActivity activity;
	HotKeywordClickListener(SearchFromNameActivity activity,
			TextView textView) {
		super();
		this.activity = activity;
		this.textView = textView;
	}
	
}
