/*
 * Tests the filter screen, SearchActivity, against a live server. open() waits until all filter
 * rows and the 20-post first page have loaded. tap() clicks one entry in a filter row, waits for
 * searchIdle, checks that only that entry is highlighted and returns the posts now shown. The
 * tests compare post ids after each filter, then check paging, opening a movie from a cell and
 * rebinding a cell whose movie has no poster.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F1: the filter screen as the main title bar's search icon opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private SearchActivity open() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
		// Filters and the first page load separately, so the wait covers every list.
		Host.waitUntil("filters and first page", () -> activity.typeList.size() == 16
				&& activity.areaList.size() == 10 && activity.yearList.size() == 5 && activity.posts.size() == 20);
		return activity;
	}

	@Test
	public void eachFilterMovesItsOwnHighlightAndTheResultsAreTheServersMatches() {
		SearchActivity activity = open();
		// sorted() compares ids regardless of the server's order. The sort row's check uses ids()
		// because there the order is the point.
		assertEquals(Arrays.asList(101, 110, 115, 120), sorted(tap(activity, R.id.search_genre_row, 5, "科幻")));
		assertEquals(4, tap(activity, R.id.search_region_row, 4, "美国").size());
		assertEquals(Arrays.asList(101, 115), sorted(tap(activity, R.id.search_year_row, 2, "2015")));
		assertEquals(Arrays.asList(101, 115), ids(tap(activity, R.id.search_sort_row, 2, "评分最高"))); // 8.6, 8.4
		// Choosing another region leaves no matching posts.
		assertEquals(0, tap(activity, R.id.search_region_row, 1, "中国大陆").size());
	}

	@Test
	public void theEndOfTheGridLoadsTheNextPageAndACellOpensItsMovie() {
		SearchActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.search_result_grid);
		// Position 19 is the last post of the first page. The grid scrolls to it, then its
		// listener is called with SCROLL_STATE_IDLE, which is the event that loads the next page.
		grid.setSelection(19);
		Host.waitUntil("grid at its end", () -> grid.getLastVisiblePosition() == 19);
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Host.waitUntil("second page", () -> activity.posts.size() == 24);
		// The second page adds 4 posts, and none of the 24 ids repeats.
		assertEquals(24, ids(activity.posts).stream().distinct().count());

		// The first shown child corresponds to the post at the first visible position.
		View cell = grid.getChildAt(0);
		PostContentInfo shown = activity.posts.get(grid.getFirstVisiblePosition());
		assertEquals(shown.getMovieInfo().getMovieTitle(),
				((TextView) cell.findViewById(R.id.item_movie_title)).getText().toString());
		cell.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoviePlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(shown.getPostId(), ((PostContentInfo) started.getSerializableExtra("PostContentInfo")).getPostId());

		// The cell recycled for a movie with no poster URL shows no earlier poster.
		SimpleDraweeView poster = (SimpleDraweeView) cell.findViewById(R.id.search_item_poster);
		String url = shown.getMovieInfo().getMoviePosterUrl();
		assertTrue(poster.getController().toString().contains(url));
		// Rebinding the same cell after clearing its poster URL must leave no controller pointing
		// at the earlier poster.
		shown.getMovieInfo().setMoviePosterUrl(null);
		activity.resultAdapter.getView(grid.getFirstVisiblePosition(), cell, grid);
		assertFalse(poster.getController().toString().contains(url));
	}

	/** Taps an entry of a filter row; checks that only it is highlighted; returns the new results. */
	private static List<PostContentInfo> tap(SearchActivity activity, int rowId, int index, String name) {
		RecyclerView row = (RecyclerView) activity.findViewById(rowId);
		// Checking the label first makes sure the index points at the intended entry before it is
		// clicked.
		TextView label = (TextView) row.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.title);
		assertEquals(name, label.getText().toString());
		row.findViewHolderForAdapterPosition(index).itemView.performClick();
		Host.waitUntil("results for " + name, () -> activity.searchIdle);
		// Only attached children are checked. The chosen entry shows its subtitle and the selected
		// colour, and every other entry hides its subtitle and uses the normal colour.
		for (int i = 0; i < row.getChildCount(); i++) {
			View entry = row.getChildAt(i);
			boolean chosen = row.getChildAdapterPosition(entry) == index;
			assertEquals(chosen ? View.VISIBLE : View.GONE, entry.findViewById(R.id.subtitle).getVisibility());
			assertEquals(activity.getResources().getColor(chosen ? R.color.filter_text_selected : R.color.filter_text_normal),
					((TextView) entry.findViewById(R.id.title)).getCurrentTextColor());
		}
		return activity.posts;
	}

	private static List<Integer> sorted(List<PostContentInfo> posts) {
		List<Integer> ids = ids(posts);
		// A null comparator sorts the ids in ascending natural order.
		ids.sort(null);
		return ids;
	}

	private static List<Integer> ids(List<PostContentInfo> posts) {
		List<Integer> ids = new ArrayList<Integer>();
		for (PostContentInfo post : posts) {
			ids.add(post.getPostId());
		}
		return ids;
	}
}
