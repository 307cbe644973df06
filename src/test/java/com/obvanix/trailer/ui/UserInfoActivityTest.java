/*
 * Tests the profile page for a guest, for a logged-in user, and for paging through a long list.
 * open builds the page with a plain intent, ids maps posts to their ids in order, and
 * registerAndLogin creates a new phone account and logs it in. The guest test seeds local play
 * history and checks the guest header, the count and the order. The user test logs in a seeded
 * account and switches between favourites, comments and plays. The paging test favours 17 posts
 * with a new account, so a first page of 15 leaves two for the next one.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.MovieInfo;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.account.AccountProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U1, U2: the profile page, started as the main screen's avatar starts it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/**
	 * Package-level and static so other tests, such as SettingActivityTest, can reach the profile
	 * page the same way.
	 */
	static UserInfoActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
		return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
	}

	/**
	 * Keeps the posts' order, so a list comparison checks the order as well as the ids.
	 */
	static List<Integer> ids(List<PostContentInfo> posts) {
		List<Integer> ids = new ArrayList<Integer>();
		for (PostContentInfo post : posts) {
			ids.add(post.getPostId());
		}
		return ids;
	}

	/** Registers an account of its own through the server's /Register and logs it in; returns its phone. */
	static String registerAndLogin(String nickname) {
		// 10000000 plus a value below 89999999 gives an eight-digit number from 10000000 to
		// 99999998, so the phone always has 11 digits and starts with 139. The random part makes
		// it unlikely the phone is already registered.
		String phone = "139" + (10000000 + new Random().nextInt(89999999));
		// MIN_VALUE means that no callback has come yet, which keeps it apart from 0, the success
		// code checked next.
		int[] status = { Integer.MIN_VALUE };
		AccountProxy.register(RuntimeEnvironment.getApplication(), AccountProxy.ACCOUNT_TYPE_PHONENUM, phone,
				"secret1", "1234", nickname, result -> status[0] = result);
		Host.waitUntil("register", () -> status[0] != Integer.MIN_VALUE);
		assertEquals(0, status[0]);
		assertEquals(0, Host.login(phone, "secret1"));
		return phone;
	}

	@Test
	public void aGuestSeesTheGuestHeaderWithThePlayHistoryAndCanGoToLogIn() {
		// Clearing the user store leaves no one logged in, so the page opens in its guest form.
		UserDB.clean();
		for (int postId : new int[] { 104, 108 }) {
			PostContentInfo post = new PostContentInfo();
			post.setPostId(postId);
			post.setMovieInfo(new MovieInfo());
			post.getMovieInfo().setMovieTitle("movie " + postId);
			MovieDB.addPlayHistory(post);
		}
		// The expected count is read from the store rather than assumed to be two.
		int played = MovieDB.getPlayHistory().getTotalMatches();

		UserInfoActivity activity = open();
		assertNotNull(activity.findViewById(R.id.user_info_guest_login_entry));
		// Counts below ten are shown with a leading zero: 2 gives "02", while 12 stays "12".
		assertEquals(played < 10 ? "0" + played : "" + played, activity.playHistoryCountView.getText().toString());
		// The history comes out newest first: 108 was added after 104, so it leads.
		assertEquals(108, activity.displayList.get(0).getPostId());
		assertEquals(104, activity.displayList.get(1).getPostId());
		RecyclerView list = activity.pullRecyclerView.getPullRootView();
		// A row sits one place after its list index, so displayList's first entry is child 1.
		assertEquals("movie 108", ((TextView) list.getChildAt(1).findViewById(R.id.movie_title)).getText().toString());

		activity.guestLoginEntry.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Going to log in also finishes the profile page.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aUserSeesNicknameAvatarAndTheirFavouritesCommentsAndPlays() {
		assertEquals(0, Host.login("13800000001", "trailer1"));
		UserInfoActivity activity = open();

		// The profile and the three lists arrive separately, so all four conditions are polled
		// together before anything is asserted.
		Host.waitUntil("the profile and the three lists", () -> "影迷阿木".equals(activity.nicknameView.getText().toString())
				&& activity.displayList.size() == 3 && !activity.commentList.isEmpty() && !activity.playList.isEmpty());
		// The avatar URL points at the local server with any port and names avatar 1 with any
		// extension.
		assertTrue(UserDB.getAvatar().matches("http://localhost:\\d+/img/avatar/1\\..*"));
		assertTrue(activity.avatarView.getController().toString().contains(UserDB.getAvatar()));
		// Three favourites are shown zero-padded as "03".
		assertEquals("03", activity.favoriteCountView.getText().toString());
		assertEquals(Set.of(101, 110, 115), new HashSet<Integer>(ids(activity.displayList)));

		// Each entry swaps displayList to its own list. containsAll is used because the comments
		// and plays lists may hold more rows than the ones checked.
		activity.commentEntry.performClick();
		assertTrue(ids(activity.displayList).containsAll(List.of(110, 101)));
		activity.playEntry.performClick();
		assertTrue(ids(activity.displayList).containsAll(List.of(103, 101)));

		activity.favoriteEntry.performClick();
		RecyclerView list = activity.pullRecyclerView.getPullRootView();
		// Child 2 is the row for displayList index 1, following the one-place shift seen in the
		// guest test.
		list.getChildAt(2).performClick();
		Intent movie = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoviePlayActivity.class.getName(), movie.getComponent().getClassName());
		assertEquals(activity.displayList.get(1).getPostId(), ((PostContentInfo) movie.getSerializableExtra("PostContentInfo")).getPostId());

		activity.findViewById(R.id.menu_container).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.editProfileEntry.performClick();
		assertEquals(ModifyUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theEndOfAListAsksForTheNextPage() {
		// A new account starts with no favourites, so the 17 added below are all it has.
		registerAndLogin("翻页" + new Random().nextInt(100000));
		// Each dig is waited for before the next one, so the favourites are added one at a time
		// from 101 to 117.
		for (int postId = 101; postId <= 117; postId++) {
			int[] status = { Integer.MIN_VALUE };
			QCMovieProxy.AddDig(RuntimeEnvironment.getApplication(), postId, UserDB.getAccountId(), (code, result) -> status[0] = code);
			Host.waitUntil("dig", () -> status[0] != Integer.MIN_VALUE);
		}
		UserInfoActivity activity = open();
		Host.waitUntil("the first page", () -> activity.displayList.size() == 15);
		// 17 needs no padding, so the count shows "17" even though only 15 rows are loaded.
		assertEquals("17", activity.favoriteCountView.getText().toString());

		// Scrolling far past the end reaches the last loaded row, which makes the page ask for the
		// rest.
		activity.pullRecyclerView.getPullRootView().scrollBy(0, 100000);
		Host.waitUntil("the second page", () -> activity.displayList.size() == 17);
		List<Integer> expected = new ArrayList<Integer>();
		// The favourites come newest first, so the expected order runs from 117 down to 101.
		for (int postId = 117; postId >= 101; postId--) {
			expected.add(postId);
		}
		assertEquals(expected, ids(activity.favoriteList));
		assertEquals(expected, ids(activity.displayList));
	}
}
