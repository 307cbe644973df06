/*
 * Told to begin a load, after a retry click or an idle scroll.
 */
package com.obvanix.trailer.widget;

public interface OnStartLoadingListener {
	void onStartLoading();
}
