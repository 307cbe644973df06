/*
 * Searches for a tapped suggestion. It reads the suggestion from suggestAdapter by position,
 * requests page 0 for it, then puts it in the input and closes the dropdown.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = activity.suggestAdapter.getItem(position);
			
		// The search is requested before setText, so the input text changes only after the request
		// has been made.
		activity.searchByName(0, item);
		activity.keywordInput.setText(item);
		activity.keywordInput.dismissDropDown();		
	}
    final SearchFromNameActivity activity;
	SuggestionItemClickListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
