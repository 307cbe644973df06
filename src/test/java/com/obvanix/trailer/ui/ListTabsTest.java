/*
 * Covers the five list tabs of the main screen, each opened through MainTabs.open, which starts
 * MainActivity, taps the tab and waits for the fragment's view. The hot and coming-soon tests
 * toggle likes on a row and check the row's icon, the post's count and the server's CheckDig
 * answer (39 dug, 40 not). The hot, review and news tests check that a tap opens MoviePlayActivity
 * with the right post. The hot and review tests also page on through MainTabs.reachEnd. The cast
 * test binds RecyclerView holders by hand and feeds a failing result to the callback. The login
 * state lives in UserDB, so tests that log in clear it again.
 */
package com.obvanix.trailer.ui;

import static com.obvanix.trailer.ui.MainTabs.postId;
import static com.obvanix.trailer.ui.MainTabs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list tabs: hot (S7), coming soon (S8), film reviews (S9), film news (S10), cast (S11). */
@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

	@Test
	public void hotRowsShowLikesToggleThemOpenTheMovieAndPageOn() {
		// Host.login returns 0 on success; this account has already dug post 101, so that row
		// starts liked.
		assertEquals(0, Host.login("13800000001", "trailer1")); // has dug post 101
		HotFragment f = MainTabs.open(R.id.main_tab2, HotFragment.class);
		Host.waitUntil("hot page", () -> f.posts.size() == 15);
		PostContentInfo post = f.posts.get(1);
		assertEquals(101, post.getPostId());
		// The like status is fetched after the page loads, so it needs its own wait; 39 means dug.
		Host.waitUntil("like status", () -> post.getIsLike() == 39);
		// A null convertView builds a fresh row; later getView calls pass this same row back to
		// check rebinding.
		View row = f.adapter.getView(1, null, f.listView);
		assertEquals(R.drawable.like2, icon(row, R.id.imageviewHotLike));
		int count = post.getDigNum();

		// With the user logged in, a tap on a liked row unlikes it: status 40, plain icon, count
		// one lower, and CheckDig agrees.
		row.findViewById(R.id.layout_hot_like).performClick();
		Host.waitUntil("unliked", () -> post.getIsLike() == 40);
		f.adapter.getView(1, row, f.listView);
		assertEquals(R.drawable.like, icon(row, R.id.imageviewHotLike));
		assertEquals(String.valueOf(count - 1), text(row, R.id.textviewHotLikeCount));
		assertEquals(40, serverDig(101, 1));
		row.findViewById(R.id.layout_hot_like).performClick();
		// A second tap restores both the liked status and the original count.
		Host.waitUntil("liked again", () -> post.getIsLike() == 39 && post.getDigNum() == count);
		assertEquals(39, serverDig(101, 1));

		f.listView.performItemClick(row, 1, 1);
		assertEquals(101, postId(started(f.getActivity(), MoviePlayActivity.class)));
		// Reaching the end asks for the next page, here 3 more rows: 15 + 3 = 18.
		MainTabs.reachEnd(f.listView);
		Host.waitUntil("second hot page", () -> f.posts.size() == 18);
		f.refreshView.headerRefreshing();
		// The header refresh drops the second page and reloads the first 15.
		Host.waitUntil("hot reloaded", () -> f.posts.size() == 15);
		// Once the login is cleared, the same like tap opens the login screen.
		UserDB.clean();
		row.findViewById(R.id.layout_hot_like).performClick();
		started(f.getActivity(), LoginActivity.class);
	}

	@Test
	public void comingSoonAsksALoggedOutUserToLogInAndTogglesTheLike() {
		// Starting logged out makes the first like tap route to the login screen.
		UserDB.clean();
		ComingSoonFragment f = MainTabs.open(R.id.main_tab3, ComingSoonFragment.class);
		Host.waitUntil("coming soon", () -> f.posts.size() == 6);
		PostContentInfo post = f.posts.get(0);
		View row = f.adapter.getView(0, null, f.listView);
		assertEquals(post.getMovieInfo().getMovieTitle(), text(row, R.id.item_coming_soon_movie_name));
		assertTrue(text(row, R.id.item_coming_soon_release_date).startsWith("上映时间: "));
		assertEquals(R.drawable.icon_coming_soon_like, icon(row, R.id.item_coming_soon_like_icon));
		row.findViewById(R.id.item_coming_soon_right_layout).performClick();
		started(f.getActivity(), LoginActivity.class);

		// The row stays bound to the same post, so after logging in the same tap likes it and
		// raises the count by one.
		assertEquals(0, Host.login("13800000002", "trailer2"));
		int count = post.getDigNum();
		row.findViewById(R.id.item_coming_soon_right_layout).performClick();
		Host.waitUntil("liked", () -> post.getIsLike() == 39 && post.getDigNum() == count + 1);
		f.adapter.getView(0, row, f.listView);
		assertEquals(R.drawable.icon_coming_soon_liked, icon(row, R.id.item_coming_soon_like_icon));
		assertEquals(39, serverDig(post.getPostId(), 2));
		row.findViewById(R.id.item_coming_soon_right_layout).performClick();
		Host.waitUntil("unliked", () -> post.getIsLike() == 40 && post.getDigNum() == count);
		assertEquals(40, serverDig(post.getPostId(), 2));
		// The login is cleared before the row tap, so opening the movie happens while logged out.
		UserDB.clean();

		f.listView.performItemClick(row, 0, 0);
		assertEquals(post.getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));
	}

	@Test
	public void filmReviewsExpandOpenTheReviewedMovieAndPageOn() {
		FilmReviewFragment f = MainTabs.open(R.id.main_tab4, FilmReviewFragment.class);
		Host.waitUntil("reviews", () -> f.replies.size() == 10);
		View row = f.adapter.getView(0, null, f.listView);
		PostContentInfo movie = f.replies.get(0).getParentPostInfo();
		assertEquals(movie.getMovieInfo().getMovieTitle(), text(row, R.id.textviewFilmnewsTitle));
		TextView desc = row.findViewById(R.id.textviewFilmreviewMovieDesc);
		// The description starts clamped to one line; the expand control lifts the limit to
		// Integer.MAX_VALUE.
		assertEquals(1, desc.getMaxLines());
		row.findViewById(R.id.layout_filmreview_expand).performClick();
		assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
		row.findViewById(R.id.frameFilmreview).performClick();
		assertEquals(movie.getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));

		MainTabs.reachEnd(f.listView);
		// Only "more than 10" is checked, so the second page's size is left open.
		Host.waitUntil("second page of reviews", () -> f.replies.size() > 10);
	}

	@Test
	public void filmNewsTellWhoDidWhatAndOpenTheMovie() {
		FilmNewsFragment f = MainTabs.open(R.id.main_tab5, FilmNewsFragment.class);
		Host.waitUntil("news", () -> f.notes.size() > 0);
		View row = f.adapter.getView(0, null, f.listView);
		PostContentInfo movie = f.notes.get(0).getPostInfo();
		assertEquals("《" + movie.getMovieInfo().getMovieTitle() + "》", text(row, R.id.textviewFilmnewsTitle));
		// The action text is an optional source prefix followed by one of three verbs.
		assertTrue(text(row, R.id.textviewFilmnewsAction).matches("(在豆瓣|在微博电影)?(赞了|评论了|看了)"));
		f.listView.performItemClick(row, 0, 0);
		assertEquals(movie.getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));
		// The title inside the row opens the same movie as a tap on the whole row.
		row.findViewById(R.id.textviewFilmnewsTitle).performClick();
		assertEquals(movie.getPostId(), postId(started(f.getActivity(), MoviePlayActivity.class)));
	}

	@Test
	public void castRowsOpenAPersonAndTheCategoryAndAFailureShowsThePlaceholder() {
		CastInfoFragment f = MainTabs.open(R.id.main_tab6, CastInfoFragment.class);
		Host.waitUntil("hottest casts", () -> f.hottestCasts != null);
		assertEquals(View.GONE, f.emptyView.getVisibility());
		// Three category rows; tabAdapter position 2 is the actress category.
		assertEquals(3, f.listView.getAdapter().getCount());

		View actresses = f.tabAdapter.getView(2, null, f.listView);
		assertEquals("女演员", text(actresses, R.id.category_title));
		RecyclerView people = actresses.findViewById(R.id.actor_list);
		// Creating and binding one holder by hand lets the same holder be rebound to a second
		// person below.
		RecyclerView.ViewHolder first = people.getAdapter().createViewHolder(people, 0);
		people.getAdapter().bindViewHolder(first, 0);
		first.itemView.performClick();
		assertEquals(f.hottestCasts.getActressList().get(0).getActorId(),
				started(f.getActivity(), OneCastInfoActivity.class).getIntExtra("actorId", 0));
		// the holder reused for a person without an avatar drops the first one's avatar and tap
		String firstAvatar = f.hottestCasts.getActressList().get(0).getActorAvatarUrl();
		f.hottestCasts.getActressList().get(1).setActorAvatarUrl(null);
		people.getAdapter().bindViewHolder(first, 1);
		Object avatar = ((SimpleDraweeView) first.itemView.findViewById(R.id.simpledraweeview_actor_gallery_avatar)).getController();
		// After rebinding, the avatar view's controller text must no longer contain the first
		// person's avatar URL.
		assertFalse(String.valueOf(avatar), String.valueOf(avatar).contains(firstAvatar));
		first.itemView.performClick();
		assertEquals(f.hottestCasts.getActressList().get(1).getActorId(),
				started(f.getActivity(), OneCastInfoActivity.class).getIntExtra("actorId", 0));
		actresses.findViewById(R.id.category_more_layout).performClick();
		android.content.Intent more = started(f.getActivity(), CastInfoActivity.class);
		assertEquals("女演员", more.getStringExtra("title"));
		// "more" opens the category screen with its title and type 2 as extras.
		assertEquals(2, more.getIntExtra("type", -1));

		// A result with code 1 and null data goes the failure path and shows the empty
		// placeholder.
		new CastInfoCallback(f).onResult(1, null);
		assertEquals(View.VISIBLE, f.emptyView.getVisibility());
	}

	private static int icon(View row, int id) {
		// Robolectric's drawable shadow records the resource id it was created from, so icons are
		// compared by resource.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** What the server's CheckDig says: 39 dug, 40 not. */
	static int serverDig(int postId, int userId) {
		// One-element array so the callback lambda can write it; 0 stays until CheckDig answers.
		int[] status = { 0 };
		QCMovieProxy.CheckDig(RuntimeEnvironment.getApplication(), postId, userId,
				(code, result) -> status[0] = result.optInt("status"));
		Host.waitUntil("CheckDig", () -> status[0] != 0);
		return status[0];
	}
}
