/*
 * The header sits at index 0 and the footer after the content, both at height 0 until a drag or a
 * refresh gives them height. onInterceptTouchEvent watches a drag and takes it from the content
 * once startPull moves state out of IDLE. onTouchEvent then sizes the bar to half the drag; on
 * release it starts the refresh if the bar reached refreshHeight, or else collapses the bar. state
 * must be set before show is called, because show makes the progress visible only in the two
 * refreshing states.
 */
package com.obvanix.trailer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;

/**
 * Wraps one scrollable child given in XML. Pulling it down at its top, past the header's height,
 * starts a header refresh (onHeaderRefresh); pulling it up at its end, when the footer is enabled,
 * starts a footer refresh (onFooterRefresh). The caller ends either with onRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
	private static final int IDLE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;
	private static final int REFRESHING_HEADER = 3;
	private static final int REFRESHING_FOOTER = 4;

	private final View header;
	private final View footer;
	private final int refreshHeight;
	private final int touchSlop;
	private View content;
	private boolean headerEnable = true;
	private boolean footerEnable = true;
	private PullToRefreshHeaderListener headerListener;
	private PullToRefreshFooterListener footerListener;
	private int state = IDLE;
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 60dp in pixels; at density 2 that is 120, so the finger must move 240 pixels, since the
		// bars grow at half the drag.
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		footer = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		// Added in the constructor, before the XML children are inflated, so it stays first.
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Index 1 is the first XML child, because the header already holds index 0.
		content = getChildAt(1);
		// Height 0 with weight 1 lets the content take whatever height the two bars leave.
		content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public void setHeaderEnable(boolean enable) {
		headerEnable = enable;
	}

	public void setFooterEnable(boolean enable) {
		footerEnable = enable;
	}

	public void setOnHeaderRefreshListener(PullToRefreshHeaderListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(PullToRefreshFooterListener listener) {
		footerListener = listener;
	}

	/** Shows the header refreshing and calls the header listener. */
	public void headerRefreshing() {
		state = REFRESHING_HEADER;
		show(header, refreshHeight, R.string.pull_to_refresh_refreshing_label);
		if (headerListener != null) headerListener.onHeaderRefresh(this);
	}

	/** Shows the footer loading and calls the footer listener. */
	public void footerRefreshing() {
		state = REFRESHING_FOOTER;
		show(footer, refreshHeight, R.string.pull_to_refresh_footer_refreshing_label);
		if (footerListener != null) footerListener.onFooterRefresh(this);
	}

	/** Ends the header refresh. */
	public void stopRefresh() {
		// Only a header refresh is ended here; a running footer refresh keeps its state while the
		// header still collapses.
		if (state == REFRESHING_HEADER) state = IDLE;
		show(header, 0, R.string.pull_to_refresh_pull_label);
	}

	/** Ends the footer refresh. */
	public void stopLoadMore() {
		if (state == REFRESHING_FOOTER) state = IDLE;
		show(footer, 0, R.string.pull_to_refresh_footer_pull_label);
	}

	/** Ends whichever refresh is running, header or footer. */
	public void onRefreshComplete() {
		// Calling both is harmless: the one not running only sets its bar to height 0 and restores
		// its pull label.
		stopRefresh();
		stopLoadMore();
	}

	private void show(View bar, int height, int label) {
		LayoutParams params = (LayoutParams) bar.getLayoutParams();
		params.height = height;
		bar.setLayoutParams(params);
		((TextView) bar.findViewById(R.id.refresh_label)).setText(label);
		bar.findViewById(R.id.refresh_progress).setVisibility(
				state == REFRESHING_HEADER || state == REFRESHING_FOOTER ? VISIBLE : GONE);
	}

	private boolean startPull(float dy) {
		// No new pull starts during a refresh, or before onFinishInflate has set content.
		if (state != IDLE || content == null) return false;
		// dy is positive when the finger moved down and must pass the touch slop.
		// canScrollVertically(-1) false means the content is at its top, and (1) false means it is
		// at its end.
		if (dy > touchSlop && headerEnable && !content.canScrollVertically(-1)) {
			state = PULL_HEADER;
		} else if (dy < -touchSlop && footerEnable && !content.canScrollVertically(1)) {
			state = PULL_FOOTER;
		}
		return state != IDLE;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			// Returning false leaves the touch to the content; downY is kept so later moves can be
			// measured from it.
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// && binds before ||. When not yet pulling, startPull is tried, and if it chose the
			// footer, control falls to the next branch.
			if (state == PULL_HEADER || startPull(dy) && state == PULL_HEADER) {
				// Half the drag, floored at 0, so moving back above the start point collapses the
				// bar.
				int height = (int) Math.max(0, dy / 2);
				show(header, height, height >= refreshHeight ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label);
			} else if (state == PULL_FOOTER) {
				int height = (int) Math.max(0, -dy / 2);
				show(footer, height, height >= refreshHeight ? R.string.pull_to_refresh_footer_release_label
						: R.string.pull_to_refresh_footer_pull_label);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == PULL_HEADER) {
				// Set back to IDLE before the call, because stopRefresh only leaves
				// REFRESHING_HEADER and show hides the progress only outside the refreshing
				// states.
				state = IDLE;
				if (header.getLayoutParams().height >= refreshHeight) headerRefreshing();
				else stopRefresh();
			} else if (state == PULL_FOOTER) {
				state = IDLE;
				if (footer.getLayoutParams().height >= refreshHeight) footerRefreshing();
				else stopLoadMore();
			}
			return true;
		}
		return true;
	}
}
