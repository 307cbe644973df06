/*
 * Drives the keyword search screen from the filter screen's search box through several searches on
 * one activity: a typed keyword, a keyword chip, a pick from the suggestion dropdown, a second
 * page fetched at the list's end, and a search that matches nothing. Each later step reads the
 * state the step before it left. After each search, waitForResults polls the count line, checks
 * which views are shown and checks that every loaded post contains the active keyword. The test
 * also opens one result and checks the intent it sends to the play screen.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.service.PostContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F2: keyword search, opened from the filter screen's search box, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchFromNameActivityTest {

	@Test
	public void hotKeywordsHistoryAndPagedMatchesWithTheirCount() {
		// These history entries are written before the search screen is built, so any history that
		// screen reads when it opens already holds them.
		for (String old : new String[] { "k1", "k2", "k3", "k4", "k5", "k6" }) {
			MovieDB.addSearchKeysHistory(old);
		}
		SearchActivity filters = Robolectric.buildActivity(SearchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
		// The search screen is not built directly: the intent the search box starts is captured
		// and replayed, so the test also covers what the filter screen sends.
		filters.findViewById(R.id.search_box).performClick();
		Intent opened = shadowOf(filters).getNextStartedActivity();
		SearchFromNameActivity activity = Robolectric.buildActivity(SearchFromNameActivity.class, opened).setup().get();
		// Polls until the container holds six children, since getChildAt(2) below reads from it
		// and its children are not there as soon as setup returns.
		Host.waitUntil("hot keywords", () -> activity.keywordContainer.getChildCount() == 6);

		activity.keywordInput.setText("i");
		activity.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForResults(activity, 20); // 23 titles or pinyins of the seed hold an i
		// Child 2 must be a keyword whose only match is post 105; clicking it runs a new search
		// that replaces the 20 rows with a single one.
		TextView cat = (TextView) activity.keywordContainer.getChildAt(2);
		assertEquals("猫咪", cat.getText().toString());
		cat.performClick();
		waitForResults(activity, 1);
		assertEquals(105, activity.posts.get(0).getPostId());

		// After the typed search and the chip search, the dropdown has five entries with the typed
		// "i" at position 1. Picking position 1 runs "i" again and brings back its first page of
		// 20.
		assertEquals(5, activity.suggestAdapter.getCount());
		assertEquals("i", activity.suggestAdapter.getItem(1));
		activity.keywordInput.getOnItemClickListener().onItemClick(null, null, 1, 1);
		waitForResults(activity, 20);
		// The end of the list is reached by selecting row 19 and waiting for layout, and then an
		// idle scroll state is reported by hand through the listener the activity set on the list.
		activity.resultList.setSelection(19);
		Host.waitUntil("list at its end", () -> activity.resultList.getLastVisiblePosition() >= 19);
		shadowOf(activity.resultList).getOnScrollListener()
				.onScrollStateChanged(activity.resultList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForResults(activity, 23); // the next page of "i", not of the keyword searched before it
		// Distinct ids catch a second page that repeats rows: 20 from the first page plus 3 new
		// ones must give 23 different ids.
		assertEquals(23, activity.posts.stream().map(PostContentInfo::getPostId).distinct().count());

		// Position 22 is the last loaded row. Its post must reach the play screen as the
		// serializable "PostContentInfo" extra.
		activity.resultList.performItemClick(null, 22, 22);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoviePlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(activity.posts.get(22).getPostId(),
				((PostContentInfo) started.getSerializableExtra("PostContentInfo")).getPostId());

		activity.keywordInput.setText("zzqx"); // no match: the rows of "i" go
		activity.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForResults(activity, 0);
		// With no match, only footer views are left in the list, so its count equals its footer
		// count.
		assertEquals(activity.resultList.getFooterViewsCount(), activity.resultList.getCount());
	}

	/** Waits for the count line to say count; every result holds the keyword. */
	private static void waitForResults(SearchFromNameActivity activity, int count) {
		// The comparison is exact, so the count must sit in the line's fixed wording: for count 20
		// the text must be "共搜到20部电影".
		Host.waitUntil(count + " results", () -> activity.countText.getText().toString().equals("共搜到" + count + "部电影"));
		assertEquals(View.VISIBLE, activity.resultsView.getVisibility());
		assertEquals(View.GONE, activity.hintView.getVisibility());
		for (PostContentInfo post : activity.posts) {
			// Title and pinyin are joined, so a keyword found in either one passes. For example,
			// "i" can match a title only through its pinyin.
			String name = post.getMovieInfo().getMovieTitle() + post.getMovieInfo().getMoviePinyin();
			assertTrue(name, name.contains(activity.keyword));
		}
	}
}
