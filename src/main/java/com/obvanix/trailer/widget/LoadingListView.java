package com.obvanix.trailer.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvanix.trailer.R;

/**
 * A list with a footer row: reaching the end shows "loading" and asks the loading listener for
 * more, once, until the caller reports loadingSuccess; loadingFailed turns the row into a retry.
 */
public class LoadingListView extends ListView {
	/** True while a new load may start at the end of the list. */
	boolean canLoadMore = true;
	View more_layout;
	View progressbar_item;
	TextView error_textview;
	OnStartLoadingListener loadingListener;
	ListScrollCallback scrollCallback;

	public LoadingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View footer = LayoutInflater.from(context).inflate(R.layout.footview, this, false);
		more_layout = footer.findViewById(R.id.more_layout);
		progressbar_item = footer.findViewById(R.id.progressbar_item);
		error_textview = (TextView) footer.findViewById(R.id.error_textview);
		more_layout.setVisibility(View.GONE);
		addFooterView(footer, null, false);
		setOnScrollListener(new LoadingScrollListener(this));
	}

	public void setLoadMoreListener(OnStartLoadingListener listener) {
		loadingListener = listener;
	}

	/** The load ended well: the row hides and the end of the list may ask again. */
	public void loadingSuccess() {
		((AnimationDrawable) progressbar_item.getBackground()).stop();
		more_layout.setVisibility(View.GONE);
		more_layout.setOnClickListener(null);
		canLoadMore = true;
	}

	/** The load failed: the row stays, saying so, and a tap on it asks again. */
	public void loadingFailed() {
		((AnimationDrawable) progressbar_item.getBackground()).stop();
		more_layout.setVisibility(View.VISIBLE);
		error_textview.setText(R.string.loading_failed_retry);
		more_layout.setOnClickListener(new LoadingRetryListener(this));
	}
}
