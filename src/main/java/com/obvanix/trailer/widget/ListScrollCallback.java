/*
 * Receives the scroll events a loading list forwards to its scrollCallback, with
 * OnScrollListener's arguments.
 */
package com.obvanix.trailer.widget;

import android.widget.AbsListView;

public interface ListScrollCallback {
	
	public abstract void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	
	public abstract void onScrollStateChanged(AbsListView view, int scrollState);
}
