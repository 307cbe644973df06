/*
 * Tests the Recommend tab's banners and special-zone rows, opened through MainTabs and run with
 * ShadowReusingBitmapFactory. tapBanner finds a banner's page by its title, since the pager's
 * child order is not its item order. row() builds a zone row from scratch through the adapter, and
 * the reuse test binds one row view to several zones in turn. The tests also check paging and
 * refresh, the today mark computed from createTime, and a zone with no movies.
 */
package com.obvanix.trailer.ui;

import static com.obvanix.trailer.ui.MainTabs.postId;
import static com.obvanix.trailer.ui.MainTabs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.ShadowReusingBitmapFactory;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.utils.JsonUtils;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Recommend tab: banners (S5) and special zones (S6). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReusingBitmapFactory.class)
public class RecommendFragmentTest {

	@Test
	public void bannerOfAPostOpensTheMovieAndBannerOfAPageOpensTheBrowser() throws Exception {
		RecommendFragment f = MainTabs.open(R.id.main_tab1, RecommendFragment.class);
		// Polls until all four banners have loaded.
		Host.waitUntil("banners", () -> f.bannerList.size() == 4);

		SimpleDraweeView cover = tapBanner(f, 0); // type 1, post 101
		assertEquals(101, postId(started(f.getActivity(), MoviePlayActivity.class)));
		cover.onVisibilityAggregated(true); // what a device's window tells a shown view; the host's does not
		Host.waitUntil("the banner's image", () -> cover.getHierarchy().hasImage());
		tapBanner(f, 1); // type 3, a web page
		// A page-type banner passes its bannerValue to the browser as "feedback_url".
		assertEquals(f.bannerList.get(1).getBannerValue(),
				started(f.getActivity(), WebExplorerActivity.class).getStringExtra("feedback_url"));
	}

	private static SimpleDraweeView tapBanner(RecommendFragment f, int index) {
		// The pager sits as the first child of bannerPager. Jumping without smooth scrolling and
		// then measuring at a fixed 1080x400 lets the ViewPager populate pages around the new
		// item.
		ViewPager pager = (ViewPager) f.bannerPager.getChildAt(0);
		pager.setCurrentItem(index, false);
		pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		// The loop matches the page by its title instead of its child index. If no page shows the
		// banner, the AssertionError names its index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			String title = ((TextView) page.findViewById(R.id.tv_item_banner_title)).getText().toString();
			if (title.equals(f.bannerList.get(index).getBannerName())) {
				page.findViewById(R.id.iv_item_banner_cover).performClick();
				return page.findViewById(R.id.iv_item_banner_cover);
			}
		}
		throw new AssertionError("no page for banner " + index);
	}

	@Test
	public void zonesOpenMoviesAndZonePagesThenPageOnAndRefresh() {
		RecommendFragment f = MainTabs.open(R.id.main_tab1, RecommendFragment.class);
		// The first page of zones holds 10 entries.
		Host.waitUntil("first page of zones", () -> f.specials.size() == 10);

		// style 2 (zone 3): a tile plays its movie, the cover opens the zone
		View tiles = row(f, 2);
		tiles.findViewById(R.id.recommend_movie_two).performClick();
		// The second tile plays the zone's second movie.
		assertEquals(f.specials.get(2).getMovieList().get(1).getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));
		tiles.findViewById(R.id.iv_item_recommended_cover).performClick();
		assertEquals(3, ((SpecialInfo) started(f.getActivity(), SpecialActivity.class).getSerializableExtra("SpecialInfo")).getSpecialId());
		// style 3 (zone 1) opens the zone; style 4 (zone 2) plays its first movie
		row(f, 0).findViewById(R.id.layout_cover_big).performClick();
		assertEquals(1, ((SpecialInfo) started(f.getActivity(), SpecialActivity.class).getSerializableExtra("SpecialInfo")).getSpecialId());
		row(f, 1).findViewById(R.id.layout_background_movie).performClick();
		assertEquals(f.specials.get(1).getMovieList().get(0).getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));

		// Reaching the list's end loads one more zone. A header refresh then reloads from the
		// first page, so the count drops back to 10 rather than growing.
		MainTabs.reachEnd(f.loadingView);
		Host.waitUntil("second page of zones", () -> f.specials.size() == 11);
		f.refreshView.headerRefreshing();
		Host.waitUntil("zones reloaded from the first page", () -> f.specials.size() == 10);
	}

	/**
	 * Passing a null convertView gives a freshly inflated row each time, with nothing left from an
	 * earlier binding.
	 */
	private static View row(RecommendFragment f, int position) {
		return f.specialAdapter.getView(position, null, f.loadingView);
	}

	@Test
	public void aReusedRowHidesTheTilesItsZoneLacksTodayMeansTodayAndAnEmptyZonePlaysNothing() throws Exception {
		RecommendFragment f = MainTabs.open(R.id.main_tab1, RecommendFragment.class);
		Host.waitUntil("zones", () -> f.specials.size() == 10);
		View row = row(f, 5); // zone 6: five movies
		assertEquals(View.VISIBLE, row.findViewById(R.id.recommend_movie_five).getVisibility());
		// Rebinding zone 3 into the row that showed zone 6 must hide the fourth and fifth tiles
		// that zone 3 lacks.
		f.specialAdapter.getView(2, row, f.loadingView); // zone 3: three movies
		assertEquals(View.VISIBLE, row.findViewById(R.id.recommend_movie_three).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.recommend_movie_four).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.recommend_movie_five).getVisibility());

		// A style-4 zone created a month ago shows no today mark; one created now shows it.
		Calendar monthAgo = Calendar.getInstance();
		monthAgo.add(Calendar.MONTH, -1);
		f.specials.set(0, zoneOfStyle4(monthAgo.getTimeInMillis()));
		assertEquals(View.GONE, row(f, 0).findViewById(R.id.tv_today_mark).getVisibility());
		f.specials.set(0, zoneOfStyle4(System.currentTimeMillis()));
		assertEquals(View.VISIBLE, row(f, 0).findViewById(R.id.tv_today_mark).getVisibility());
		row(f, 0).findViewById(R.id.layout_background_movie).performClick(); // no movie: nothing plays
		assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
	}

	/**
	 * Builds a style-4 zone with no movies and no URLs, created at the given epoch milliseconds.
	 */
	private static SpecialInfo zoneOfStyle4(long created) throws Exception {
		return JsonUtils.fromJson(new JSONObject("{\"specialId\":99,\"specialStyle\":4,\"specialName\":\"z\","
				+ "\"specialUrls\":[],\"movieList\":[],\"createTime\":" + created + "}"), SpecialInfo.class);
	}
}
