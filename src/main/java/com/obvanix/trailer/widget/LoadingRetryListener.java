/*
 * Restarts a load after a click: it starts the progress animation, shows the loading text and, if
 * a listener is set, asks it to load.
 */
package com.obvanix.trailer.widget;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.obvanix.trailer.R;

class LoadingRetryListener implements View.OnClickListener{

	final LoadingListView loadingListView;
	LoadingRetryListener(LoadingListView loadingListView) {
		this.loadingListView=loadingListView;
	}
	@Override
	public void onClick(View v) {
		// The progress item's background must be an AnimationDrawable, or this cast throws.
		AnimationDrawable drawable = (AnimationDrawable)loadingListView.progressbar_item.getBackground();
		drawable.start();

		loadingListView.error_textview.setText(R.string.loading);
		if(loadingListView.loadingListener != null)
			loadingListView.loadingListener.onStartLoading();
	}

}
