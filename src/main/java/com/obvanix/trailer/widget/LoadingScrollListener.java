package com.obvanix.trailer.widget;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AbsListView;

import com.obvanix.trailer.R;

/**
 * Starts the next load once the user stops scrolling at the end of the list. Scroll events are
 * forwarded to scrollCallback.
 */
class LoadingScrollListener implements AbsListView.OnScrollListener {

	final LoadingListView loadingListView;
	boolean isLastRow;
	LoadingScrollListener(LoadingListView loadingListView) {
		this.loadingListView = loadingListView;
		this.isLastRow=false;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load starts only on the first idle state after the last row became visible.
		if(isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// canLoadMore must be true for a load to start. Clearing it stops later idle events from
			// starting another load until something sets it true again.
			if(loadingListView.canLoadMore) {
				loadingListView.canLoadMore = false;
				AnimationDrawable drawable = (AnimationDrawable)loadingListView.progressbar_item.getBackground();
				drawable.start();
				loadingListView.more_layout.setVisibility(View.VISIBLE);
				loadingListView.error_textview.setText(R.string.loading);
				if(loadingListView.loadingListener!=null)
					loadingListView.loadingListener.onStartLoading();
			}
			isLastRow = false;
		}
		if(loadingListView.scrollCallback != null) {
			loadingListView.scrollCallback.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This means the last item is visible. An empty list never counts as the end.
		if(firstVisibleItem + visibleItemCount == totalItemCount) {
			if(totalItemCount > 0) {
				isLastRow = true;
			}
		}
		if(loadingListView.scrollCallback != null) {
			loadingListView.scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

}
