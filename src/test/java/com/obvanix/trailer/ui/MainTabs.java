package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.service.PostContentInfo;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers for the main screen's tabs: open one, reach a list's end, see what was started. */
final class MainTabs {

	private MainTabs() {
	}

	/** Starts the main screen as the splash does, taps the tab and waits for its page. */
	static <T extends Fragment> T open(int tabId, Class<T> type) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tabId).performClick();
		Host.waitUntil(type.getSimpleName(), () -> find(main, type) != null);
		return find(main, type);
	}

	private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** What the user does at a list's end: the last row is shown and the scrolling stops. */
	static void reachEnd(AbsListView list) {
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScroll(list, 0, list.getCount(), list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Waits for the next screen started from the activity and checks which one it is. */
	static Intent started(Activity activity, Class<? extends Activity> screen) {
		Intent[] next = new Intent[1];
		Host.waitUntil(screen.getSimpleName(), () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	static int postId(Intent movie) {
		return ((PostContentInfo) movie.getSerializableExtra("PostContentInfo")).getPostId();
	}
}
