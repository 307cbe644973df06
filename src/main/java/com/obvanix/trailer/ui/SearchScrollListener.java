package com.obvanix.trailer.ui;

import android.widget.AbsListView;

/**
 * When the grid stops with its last cell in view, the next page is searched with the same
 * filters, unless a search is still on its way.
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchActivity activity;

	SearchScrollListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && activity.searchIdle && !activity.posts.isEmpty()
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			activity.searchPosts(activity.posts.size(), null, activity.sortMode, activity.regionId,
					activity.yearId, activity.genreId);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
