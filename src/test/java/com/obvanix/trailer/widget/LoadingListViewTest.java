/*
 * Checks the load-more flow of LoadingListView with a 50-row list. Stopping at the end asks the
 * listener once, and stopping at the same end again asks nothing more. loadingFailed shows a retry
 * footer whose click asks again, and after loadingSuccess the end asks once more. The asked field,
 * raised by the listener lambda, counts the requests.
 */
package com.obvanix.trailer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.obvanix.trailer.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoadingListViewTest {
	/**
	 * Raised by the load-more listener each time the list asks for more; the assertions read it.
	 */
	private int asked;

	@Test
	public void endAsksOnceAndFailureOffersRetry() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingListView list = new LoadingListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Collections.nCopies(50, "row")));
		list.setLoadMoreListener(() -> asked++);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		// The user scrolls to the end and stops there, twice.
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		// Row 49 is the last of the 50, so the list stands at its end.
		list.setSelection(49);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 2; i++) {
			// onScroll gets the list's real positions before each idle state, as a real scroll
			// would. The second round must not ask again while a load is pending.
			scroll.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		assertEquals("one load for one end", 1, asked);

		list.loadingFailed();
		// After a failure the footer must show the retry text, and a click on it must ask for the
		// page again.
		assertEquals(View.VISIBLE, list.more_layout.getVisibility());
		assertEquals(activity.getString(R.string.loading_failed_retry), list.error_textview.getText().toString());
		list.more_layout.performClick();
		assertEquals("retry asks again", 2, asked);

		// A success clears the pending state, so the next stop at the end asks for the third time.
		list.loadingSuccess();
		scroll.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("after a success the end asks again", 3, asked);
	}
}
