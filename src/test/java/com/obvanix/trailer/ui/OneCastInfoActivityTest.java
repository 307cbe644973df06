/*
 * Tests the person page, OneCastInfoActivity, built from an intent that carries only "actorId".
 * The first test waits for the person and their works to load, then checks the tabs, sharing,
 * opening a work (also from a reused cell) and the back button. The second feeds raw touch events
 * to the scroll view and checks that the header stretches on a pull at the top and returns to its
 * measured height after release.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F5: a person's page, opened with "actorId" as the people lists and the cast strips do. */
@RunWith(RobolectricTestRunner.class)
public class OneCastInfoActivityTest {

	private static OneCastInfoActivity open(int actorId) {
		return Robolectric.buildActivity(OneCastInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OneCastInfoActivity.class).putExtra("actorId", actorId))
				.setup().get();
	}

	@Test
	public void showsThePersonTheirWorksAndDescriptionSharesAndAWorkOpensItsMovie() {
		OneCastInfoActivity activity = open(1);
		// The name and the four works load separately, so the wait covers both.
		Host.waitUntil("the person and the works", () -> activity.nameTextView.length() > 0 && activity.mDatas.size() == 4);
		assertEquals("林远", activity.nameTextView.getText().toString());
		assertEquals("导演", activity.occupationTextView.getText().toString());
		assertEquals("中国北京", activity.birthTextView.getText().toString());
		Host.waitUntil("the blurred avatar", () -> activity.blurredAvatarView.getDrawable() != null);

		// The description tab shows the text and makes the grid INVISIBLE. The works tab makes the
		// grid visible again.
		activity.descTabView.performClick();
		assertEquals(View.VISIBLE, activity.descTextView.getVisibility());
		assertEquals(View.INVISIBLE, activity.movieGridView.getVisibility());
		assertEquals("擅长现实题材的导演，作品关注小人物的命运。", activity.descTextView.getText().toString());
		activity.worksTabView.performClick();
		assertEquals(View.VISIBLE, activity.movieGridView.getVisibility());

		activity.findViewById(R.id.shareView).performClick();
		Host.waitUntil("the share result", () -> "分享成功.".equals(ShadowToast.getTextOfLatestToast()));

		// The fourth shown cell holds post 123; its poster click opens that movie.
		activity.movieGridView.getChildAt(3).findViewById(R.id.movie_image).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoviePlayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(123, ((PostContentInfo) next.getSerializableExtra("PostContentInfo")).getPostId());
		PostContentInfo noPoster = activity.mDatas.get(0); // bound to a reused cell
		// Clearing the poster URL and binding position 0 into the cell that showed post 123 checks
		// that a click opens the post now bound, not the earlier one.
		noPoster.getMovieInfo().setMoviePosterUrl("");
		View cell = activity.movieGridView.getAdapter().getView(0, activity.movieGridView.getChildAt(3), activity.movieGridView);
		cell.findViewById(R.id.movie_image).performClick();
		assertEquals(noPoster.getPostId(), MainTabs.postId(shadowOf(activity).getNextStartedActivity()));

		activity.findViewById(R.id.backView).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPullAtTheTopStretchesTheHeaderWhichSpringsBackOnRelease() {
		OneCastInfoActivity activity = open(4);
		// headerLayoutParams is set only once the header has been measured, and baseHeaderHeight
		// is read after that.
		Host.waitUntil("the header measured", () -> activity.headerLayoutParams != null);
		int base = (int) activity.baseHeaderHeight;
		assertTrue(base > 0);
		long t = SystemClock.uptimeMillis();
		View scroll = activity.contentScrollView;
		// A 200-pixel downward drag, from y 10 to y 210, grows the header by 100 pixels, half the
		// drag distance.
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 210, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(base + 100, activity.headerLayout.getHeight());
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 210, 0));
		// A second of idle time lets the spring-back run, which returns the header to its base
		// height.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(base, activity.headerLayout.getHeight());
	}
}
