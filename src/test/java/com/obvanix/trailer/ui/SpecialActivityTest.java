/*
 * Opens a special zone's page the way the Recommend tab does: the zone list is fetched through
 * QCMovieProxy.GetSpecials, the first zone is parsed into SpecialInfo, and it is passed as the
 * serializable "SpecialInfo" extra. The test then checks the first page of 15 posts, a footer load
 * that adds the last three, and a header refresh that goes back to 15. It also checks sharing and
 * that a grid cell shows its movie's title and rating and opens the play screen with its post.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F6: a special zone's page, opened from the Recommend tab's zone list with "SpecialInfo". */
@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

	@Test
	public void listsTheZonesMoviesPagesRefreshesSharesAndACellOpensItsMovie() throws Exception {
		// The zone as the Recommend tab reads it from /GetSpecials (SpecialListCallback) and hands
		// it on (SpecialOpenListenerOne).
		JSONArray[] zones = new JSONArray[1];
		// A one-slot array lets the callback lambda hand back its result; the wait that follows
		// polls until the callback has filled it.
		QCMovieProxy.GetSpecials(RuntimeEnvironment.getApplication(), 0, (code, array) -> zones[0] = array);
		Host.waitUntil("zones", () -> zones[0] != null);
		SpecialInfo zone = JsonUtils.fromJson(zones[0].getJSONObject(0), SpecialInfo.class);
		// Zone 1 is the zone whose title and post ids the assertions below expect.
		assertEquals(1, zone.getSpecialId());
		Bundle bundle = new Bundle();
		bundle.putSerializable("SpecialInfo", zone);
		SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class).putExtras(bundle)).setup().get();

		// 15 is the size of the first page for this zone.
		Host.waitUntil("the zone's first page", () -> activity.posts.size() == 15);
		assertEquals("暑期大片", ((TextView) activity.findViewById(R.id.special_title)).getText().toString());
		assertEquals(101, activity.posts.get(0).getPostId());
		assertEquals(115, activity.posts.get(2).getPostId());

		// The end asks from posts.size(): the second page brings the zone's last three.
		activity.refreshView.footerRefreshing();
		// The flag is read right after the call, before the page arrives, so it must show the load
		// still running.
		assertTrue(!activity.idle);
		// The next request starts at posts.size(), which is 15, so it brings posts 16 to 18 and
		// the last one is 116.
		Host.waitUntil("the next page", () -> activity.posts.size() == 18);
		assertEquals(116, activity.posts.get(17).getPostId());
		// A header refresh loads from the start again, so the 18 rows go back to the first page of
		// 15.
		activity.refreshView.headerRefreshing();
		Host.waitUntil("the refresh", () -> activity.posts.size() == 15);

		activity.findViewById(R.id.special_share).performClick();
		// The share result comes as a toast, so the test polls for its text.
		Host.waitUntil("the share result", () -> "分享成功.".equals(ShadowToast.getTextOfLatestToast()));

		GridView grid = (GridView) activity.findViewById(R.id.special_grid);
		// The grid is at its top, so child 1 is the cell for posts.get(1), which is post 110.
		TextView title = (TextView) grid.getChildAt(1).findViewById(R.id.item_movie_title);
		assertEquals(activity.posts.get(1).getMovieInfo().getMovieTitle(), title.getText().toString());
		// 110 is rated 8.3: the bar shows half of it to the half star (4), the text the rating.
		assertEquals(4f, ((RatingBar) grid.getChildAt(1).findViewById(R.id.movie_rating)).getRating(), 0f);
		assertEquals("8.3", ((TextView) grid.getChildAt(1).findViewById(R.id.movie_score)).getText().toString());
		// The cell's click must start the play screen with post 110 as the "PostContentInfo"
		// extra.
		grid.getChildAt(1).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoviePlayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(110, ((PostContentInfo) next.getSerializableExtra("PostContentInfo")).getPostId());
	}
}
