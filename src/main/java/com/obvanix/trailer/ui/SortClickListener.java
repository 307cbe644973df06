package com.obvanix.trailer.ui;

import android.view.View;

/**
 * Redraws the sort list and reruns the search whenever a sort mode is tapped.
 */
class SortClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The tapped position is stored both as the highlighted index and as the sort mode,
        // and the search is rerun starting from 0.
        adapter.selectedIndex = position;
        adapter.searchActivity.sortAdapter.notifyDataSetChanged();
        adapter.searchActivity.sortMode=position;
        adapter.searchActivity.searchPosts(0, null, adapter.searchActivity.sortMode, adapter.searchActivity.regionId, adapter.searchActivity.yearId, adapter.searchActivity.genreId);
    }

	final int position;
	final SortAdapter adapter;
	SortClickListener(SortAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
}
