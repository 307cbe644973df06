/*
 * Gets a header refresh event with the PullToRefreshView it came from.
 */
package com.obvanix.trailer.widget;

public interface PullToRefreshHeaderListener {
	public void onHeaderRefresh(PullToRefreshView view);
}
