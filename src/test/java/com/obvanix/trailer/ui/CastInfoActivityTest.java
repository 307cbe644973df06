/*
 * Drives the people-by-category screen under Robolectric: it launches with a title and a numeric
 * type in the intent, waits for the first page of five people, then works the refresh view's
 * footer and header, a grid tap and the title-bar menu, checking the activity's adapter and data
 * list after each step.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.widget.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F3: one category's hottest people, opened by "more" on a Cast-tab row ("title", "type"). */
@RunWith(RobolectricTestRunner.class)
public class CastInfoActivityTest {

	@Test
	public void listsTheCategoryPagesAndRefreshesAPersonOpensTheirPageAndTheMenuSearches() {
		CastInfoActivity activity = Robolectric.buildActivity(CastInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CastInfoActivity.class).putExtra("title", "女演员").putExtra("type", 2))
				.setup().get();
		// The list fills asynchronously, so the activity is polled until the adapter exists and
		// holds five rows.
		Host.waitUntil("the actresses", () -> activity.adapter != null && activity.adapter.getCount() == 5);
		assertEquals("女演员", ((TextView) activity.findViewById(R.id.ci_title).findViewById(R.id.title)).getText().toString());
		assertEquals("苏晴", activity.mDatas.get(0).getActorName());

		// The end asks from 5: there are no more, and the footer stops all the same.
		PullToRefreshView refresh = activity.refreshView;
		refresh.footerRefreshing();
		// The footer is the refresh view's last child, and a height of zero means it has collapsed
		// again.
		Host.waitUntil("the footer to stop", () -> refresh.getChildAt(refresh.getChildCount() - 1).getLayoutParams().height == 0);
		refresh.headerRefreshing();
		Host.waitUntil("the header to stop", () -> refresh.getChildAt(0).getLayoutParams().height == 0);
		// Five rows after both the footer and header refreshes shows that neither step added rows.
		assertEquals(5, activity.adapter.getCount());

		AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.mainGrid);
		grid.performItemClick(null, 0, 0);
		Intent person = shadowOf(activity).getNextStartedActivity();
		assertEquals(OneCastInfoActivity.class.getName(), person.getComponent().getClassName());
		// The first cell's person carries id 9 in the served data, passed on as the "actorId"
		// extra.
		assertEquals(9, person.getIntExtra("actorId", 0));

		activity.findViewById(R.id.menu_container).performClick();
		assertEquals(CastInfoSearch.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
