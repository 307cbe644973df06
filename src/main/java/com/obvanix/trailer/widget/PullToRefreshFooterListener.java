/*
 * Gets a footer refresh event with the PullToRefreshView it came from.
 */
package com.obvanix.trailer.widget;

public interface PullToRefreshFooterListener {
	public void onFooterRefresh(PullToRefreshView view);
}
