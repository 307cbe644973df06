/*
 * Drives a PullToRefreshView around a 50-row ListView with synthetic drags. pull sends a down, ten
 * moves and an up, then runs the main looper. The header listener records each view it is called
 * with, so the tests count refreshes: after a short pull, a long pull, a long pull while a refresh
 * runs, and one after onRefreshComplete. A long pull while the list is scrolled away from its top
 * is also counted.
 */
package com.obvanix.trailer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {
	private PullToRefreshView view;
	private ListView list;
	/**
	 * Collects the view passed to the header listener on each refresh, so its size is the number
	 * of refreshes.
	 */
	private final List<PullToRefreshView> refreshed = new ArrayList<PullToRefreshView>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new PullToRefreshView(activity, null);
		list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Collections.nCopies(50, "row")));
		view.addView(list);
		// The view is built in code, not inflated, so onFinishInflate is called by hand after the
		// list is added. The footer is turned off so only header refreshes can occur.
		view.onFinishInflate();
		view.setFooterEnable(false);
		view.setOnHeaderRefreshListener(refreshed::add);
		activity.setContentView(view);
		// Runs the layout, so the list is measured and at its top before any drag.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags from y 100 down by the given distance and lets go. */
	private void pull(float distance) {
		// Every event shares the down time t; the moves follow 10 ms apart and the up comes at 200
		// ms.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		// Each move adds a tenth of the distance: pull(600) moves 60 pixels a step and ends at y
		// 700.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 100 + distance * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 100 + distance, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullAtTopRefreshesOnceUntilFinished() {
		// 30 pixels is too short to start a refresh.
		pull(30);
		assertEquals("a short pull does not refresh", 0, refreshed.size());

		pull(600);
		assertEquals(1, refreshed.size());
		assertEquals(view, refreshed.get(0));
		// A second long pull while the first refresh is still running must not call the listener
		// again.
		pull(600);
		assertEquals("no second refresh while one runs", 1, refreshed.size());

		view.onRefreshComplete();
		pull(600);
		assertEquals("finishing lets the next pull refresh", 2, refreshed.size());
	}

	@Test
	public void pullBelowTheTopScrollsInstead() {
		// With row 20 selected the list is away from its top, so a downward drag must scroll the
		// list instead of refreshing.
		list.setSelection(20);
		shadowOf(Looper.getMainLooper()).idle();
		pull(600);
		assertEquals(0, refreshed.size());
	}
}
