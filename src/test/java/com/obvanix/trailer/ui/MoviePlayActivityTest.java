/*
 * Exercises the movie page, MoviePlayActivity, against a live server. Most tests open it through
 * open(), which fetches the post from /GetPost and passes it under "PostContentInfo" as the lists
 * do; the first test reaches it from the hot list instead. call() turns each callback request into
 * a blocking one by polling Host.waitUntil, and loginAsNewUser() gives favourite, comment and
 * play-record tests an account of their own. Together the tests cover the title and summary,
 * fullscreen toggling, the cast strip, the three kinds of watch target, comments, favourites,
 * sharing and play records.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.utils.JsonUtils;
import com.obvanix.trailer.widget.player.MediaController;
import com.obvanix.trailer.widget.player.VideoView;

import java.time.Duration;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The movie page (jobs P1-P7) against the stand-in server, opened as the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayActivityTest {

	@Test
	public void pageShowsTheMovieAndPlaysTheTrailerFullscreenTogglesAndBackCloses() {
		// Polls until the hot tab has loaded its 15 posts.
		HotFragment hot = MainTabs.open(R.id.main_tab2, HotFragment.class);
		Host.waitUntil("the hot page", () -> hot.posts.size() == 15);
		// A linear search for post 102. If the post is absent, get() throws and fails the test.
		int row = 0;
		while (hot.posts.get(row).getPostId() != 102) {
			row++;
		}
		hot.listView.performItemClick(null, row, row);
		// The intent the list started is replayed into a built activity, so the page receives the
		// same extras.
		Intent movie = MainTabs.started(hot.getActivity(), MoviePlayActivity.class);
		ActivityController<MoviePlayActivity> controller = Robolectric.buildActivity(MoviePlayActivity.class, movie).setup();
		MoviePlayActivity activity = controller.get();
		assertEquals("雾城往事", ((TextView) activity.findViewById(R.id.play_movie_title)).getText().toString());
		TextView summary = (TextView) activity.findViewById(R.id.play_movie_summary);
		// A click on the summary expands it, leaving no ellipsis.
		summary.performClick();
		assertNull(summary.getEllipsize());
		Host.waitUntil("the trailer playing", () -> activity.videoView.isPlaying());

		activity.findViewById(R.id.mediacontroller_fullscreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(View.GONE, activity.listView.getVisibility());
		// Requesting landscape does not rotate the host. The qualifier change and
		// configurationChange() supply the landscape configuration, so the second toggle runs as
		// it would after a real rotation.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		activity.findViewById(R.id.mediacontroller_fullscreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(View.VISIBLE, activity.listView.getVisibility());

		activity.findViewById(R.id.play_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void castShowsTheDirectorAndAPersonOpensTheirPage() throws Exception {
		MoviePlayActivity activity = open(102).get();
		RecyclerView castView = (RecyclerView) activity.findViewById(R.id.play_cast_list);
		Host.waitUntil("the cast", () -> !activity.casts.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the cast out
		CastViewHolder director = (CastViewHolder) castView.findViewHolderForAdapterPosition(0);
		assertEquals("林远", director.nameView.getText().toString());
		assertEquals("导演", director.noteView.getText().toString());
		director.avatarView.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OneCastInfoActivity.class.getName(), started.getComponent().getClassName());
		// The director at position 0 is person 1, and a tap on the avatar passes that id as
		// "actorId".
		assertEquals(1, started.getIntExtra("actorId", 0));

		// An answer with an entry that does not parse shows the one before it, in a recycled row
		// that keeps no earlier avatar or click, as that person has no avatar.
		new CastListCallback(activity).onResult(0, new JSONArray("[{\"actorId\":9,\"actorName\":\"无名\"},0]"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, castView.getChildCount());
		CastViewHolder nameless = (CastViewHolder) castView.findViewHolderForAdapterPosition(0);
		assertEquals("无名", nameless.nameView.getText().toString());
		// The recycled row's image controller must no longer point at the earlier person image.
		assertFalse(nameless.avatarView.getController().toString().contains("/img/person/"));
		nameless.avatarView.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void watchButtonOpensThePageTheListPlayerOrTheSinglePlayerAndPlayersReportTheirTime() throws Exception {
		// Post 102's watch button opens a web page for movie 2 and passes the movie's title along
		// with it.
		Intent page = watch(open(102).get());
		assertEquals(WebExplorerActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("feedback_url").endsWith("/page/movie/2"));
		assertEquals("雾城往事", page.getStringExtra("feedback_title"));

		// Post 101 has a single video path, so the single player opens.
		Intent single = watch(open(101).get());
		assertEquals(VideoPlayerActivitySingle.class.getName(), single.getComponent().getClassName());
		assertTrue(single.getStringExtra("videoPath").endsWith("/video/xinghaiguitu.mp4"));
		// The single player's controller, made in code, shows over its video and drives it; the
		// layout's, bound to no video, does not show.
		VideoPlayerActivitySingle one = Robolectric.buildActivity(VideoPlayerActivitySingle.class, single).setup().get();
		VideoView video = (VideoView) one.findViewById(R.id.surface_view);
		Host.waitUntil("the single player playing", video::isPlaying);
		assertEquals(View.GONE, one.findViewById(R.id.mediaController).getVisibility());
		ViewGroup frame = (ViewGroup) video.getParent();
		// The code-made controller is the last child of the video's parent; its total time reads
		// "00:10".
		View controls = frame.getChildAt(frame.getChildCount() - 1);
		assertTrue(controls instanceof MediaController && controls.isShown());
		assertEquals("00:10", ((TextView) controls.findViewById(R.id.mediacontroller_time_total)).getText().toString());
		controls.findViewById(R.id.mediacontroller_pause).performClick();
		assertFalse(video.isPlaying());

		MoviePlayActivity parts = open(103).get();
		// Waits until both parts are parsed before the button is tapped.
		Host.waitUntil("the play list parsed", () -> parts.playList.size() == 2);
		Intent list = watch(parts);
		assertEquals(VideoPlayerActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(103, list.getIntExtra("postId", 0));

		// The list player goes on to the second part when the first ends, and reports on closing.
		ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, list).setup();
		assertTrue(player.get().findViewById(R.id.mediaController).isShown());
		// Advancing the main looper's clock by 11 seconds lets the first part run out; pathIndex
		// then reads 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals(2, player.get().pathIndex);
		// Clearing the log leaves only the lines written while the player closes.
		ShadowLog.clear();
		player.pause().stop().destroy();
		String sent = null;
		// Keeps the last logged line that mentions "duration", cut from its first '{' to its end,
		// as the sent JSON body.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(QCMovieProxy.TAG)) {
			sent = item.msg.contains("duration") ? item.msg.substring(item.msg.indexOf('{')) : sent;
		}
		JSONObject report = new JSONObject(sent);
		assertEquals(103, report.getInt("postId"));
		// The reported duration must lie in the range 0 to 59.
		assertTrue(report.getLong("duration") >= 0 && report.getLong("duration") < 60);
	}

	@Test
	public void commentsShowAndALoggedInUserPostsOneThatTheListReloadsWith() {
		// Cleaning UserDB logs out, so the comment entry must send the user to LoginActivity.
		UserDB.clean();
		MoviePlayActivity activity = open(105).get();
		Host.waitUntil("the comments", () -> !activity.replies.isEmpty());
		// The row is built directly from the adapter, with no convertView, so it reflects only
		// reply 0.
		View row = activity.replyAdapter.getView(0, null, activity.listView);
		assertEquals("猫咪们太可爱了！", ((TextView) row.findViewById(R.id.reply_content)).getText().toString());
		assertEquals("爆米花", ((TextView) row.findViewById(R.id.reply_create_time)).getText().toString());

		activity.findViewById(R.id.play_comment_entry).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		loginAsNewUser();
		activity.findViewById(R.id.play_comment_entry).performClick();
		assertTrue(activity.commentPopup.isShowing());
		// The nanoTime suffix makes the text unique, so the wait below can match only this new
		// comment at the head of the reloaded list.
		String text = "首映那天一定去 " + System.nanoTime();
		activity.commentEditText.setText(text);
		activity.commentPopup.getContentView().findViewById(R.id.comment_submit).performClick();
		Host.waitUntil("the new comment listed", () -> text.equals(activity.replies.get(0).getPostContent()));
		// After a successful post the popup must be closed.
		assertFalse(activity.commentPopup.isShowing());
	}

	@Test
	public void favouriteAsksForALoginThenTogglesAndTheServerAgrees() {
		UserDB.clean();
		MoviePlayActivity activity = open(108).get();
		activity.favoriteButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		loginAsNewUser();
		activity.favoriteButton.performClick();
		// Favouriting is asynchronous, so the wait comes before the icon and the server's dig
		// value are checked.
		Host.waitUntil("favourited", () -> activity.isFavorite);
		assertEquals(R.drawable.qc_player_card_favorite_selected, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
		assertEquals(39, ListTabsTest.serverDig(108, UserDB.getAccountId()));

		// A second page for the same post must find the favourite on its own when it opens, before
		// it is toggled off.
		MoviePlayActivity again = open(108).get();
		Host.waitUntil("the favourite found on opening", () -> again.isFavorite);
		again.favoriteButton.performClick();
		Host.waitUntil("unfavourited", () -> !again.isFavorite);
		assertEquals(40, ListTabsTest.serverDig(108, UserDB.getAccountId()));
	}

	@Test
	public void sharePopupSharesAndToastsTheResult() {
		MoviePlayActivity activity = open(101).get();
		activity.findViewById(R.id.play_share).performClick();
		// The share popup is found as the application's latest popup window.
		PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.weixin_button).performClick();
		Host.waitUntil("the share result", () -> "分享成功.".equals(ShadowToast.getTextOfLatestToast()));
		popup.getContentView().findViewById(R.id.close_button).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void playIsRecordedLocallyAndOnTheServerForALoggedInUser() {
		loginAsNewUser();
		open(111);
		// The play is recorded locally as soon as the page opens; the server's list is polled
		// until it contains post 111.
		assertEquals(111, MovieDB.getPlayHistory().getContentList().get(0).getPostId());
		Host.waitUntil("the play on the server", () -> call(c -> QCMovieProxy.getMyPlayPosts(RuntimeEnvironment.getApplication(), 0, c))
				.toString().contains("\"postId\":111"));
	}

	/** Opens the post's page as MoviePlayCallback does: the post from /GetPost under "PostContentInfo". */
	private static ActivityController<MoviePlayActivity> open(int postId) {
		// Fetches the post synchronously, then passes it as a Serializable PostContentInfo.
		// setup() takes the activity through create, start and resume.
		JSONObject post = call(c -> QCMovieProxy.GetPost(RuntimeEnvironment.getApplication(), postId, c));
		Bundle bundle = new Bundle();
		bundle.putSerializable("PostContentInfo", JsonUtils.fromJson(post, PostContentInfo.class));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviePlayActivity.class).putExtras(bundle);
		return Robolectric.buildActivity(MoviePlayActivity.class, intent).setup();
	}

	private static Intent watch(MoviePlayActivity activity) {
		// The watch button is found through listView, the view this test searches for it.
		activity.listView.findViewById(R.id.play_see_film).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static JSONObject call(Consumer<QCMovieCallback> request) {
		JSONObject[] result = new JSONObject[1];
		// A null answer becomes an empty JSONObject. The wait then ends on a failed request too,
		// and callers get {} instead of null.
		request.accept((status, json) -> result[0] = json != null ? json : new JSONObject());
		Host.waitUntil("the server's answer", () -> result[0] != null);
		return result[0];
	}

	/** A new account of this test's own (the seed accounts stay as they are), logged in. */
	private static void loginAsNewUser() {
		// Builds an 11-digit number from "139" and eight digits of the current microseconds; for
		// example, a nanoTime/1000 of 123456789012 gives "13956789012".
		String phone = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
		int[] status = { Integer.MIN_VALUE };
		AccountProxy.register(RuntimeEnvironment.getApplication(), AccountProxy.ACCOUNT_TYPE_PHONENUM, phone, "secret1",
				"1234", "影迷" + phone.substring(3), result -> status[0] = result);
		Host.waitUntil("registered", () -> status[0] != Integer.MIN_VALUE);
		// Host.login must return 0 for the new phone number and password.
		assertEquals(0, Host.login(phone, "secret1"));
	}
}
