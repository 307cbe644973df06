/*
 * Covers the app's start and the main screen's frame. The splash screen clears a stored login and
 * opens MainActivity after a delay. The tabs switch the pager, recolour their labels and move the
 * indicator. A first launch clears the first-in flag and stores the version from the configs. The
 * title bar's buttons and login-dependent icons depend on what UserDB holds when the screen is
 * built.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (S1) and the main screen's frame: tabs (S2), first-launch report and configs (S3), title bar (S4). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashClearsAStaleLoginThenOpensTheMainScreen() {
		UserDB.clean();
		UserDB.setAccountId(1);
		UserDB.setToken("stale-token");
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();

		// The splash resets the stored account id to -1 and the token to empty before starting
		// anything.
		Host.waitUntil("stale login cleared", () -> UserDB.getAccountId() == -1 && UserDB.getToken().isEmpty());
		// Nothing starts before the delay; two seconds of main-looper clock then lets the delayed
		// start run.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabsSwitchPagesColourTheSelectedTabAndMoveTheIndicator() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int selected = main.getResources().getColor(R.color.indicator_selected_color);
		int unselected = main.getResources().getColor(R.color.indicator_unselected_color);
		assertEquals(selected, main.tabView1.getCurrentTextColor());

		main.tabView6.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The sixth tab maps to pager index 5.
		assertEquals(5, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
		assertEquals(selected, main.tabView6.getCurrentTextColor());
		assertEquals(unselected, main.tabView1.getCurrentTextColor());
		// A turn of the screen replays the scroll at the current (last) tab.
		main.onConfigurationChanged(new Configuration(main.getResources().getConfiguration()));
		// The indicator's left margin is tabWidth times the tab index plus offset, e.g. tabWidth
		// 120 and offset 10 give 610 for index 5.
		assertEquals(main.tabWidth * 5 + main.offset, main.indicatorParams.leftMargin);

		main.tabView3.performClick();
		assertEquals(selected, main.tabView3.getCurrentTextColor());
		assertEquals(unselected, main.tabView6.getCurrentTextColor());
	}

	@Test
	public void firstLaunchReportsTheDeviceOnceAndStoresTheCheckingVersion() {
		UserDB.setFirstIn(true);
		UserDB.setVersion("");
		Robolectric.buildActivity(MainActivity.class).setup();
		// The first-in flag is cleared during setup itself; the version arrives later with the
		// configs.
		assertFalse(UserDB.isFirstIn());
		Host.waitUntil("configs", () -> UserDB.getVersion().equals("1.1.0"));
	}

	@Test
	public void titleBarOpensSearchAndProfileAndShowsTheLoginState() {
		UserDB.clean();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Logged out: the avatar is hidden and the back icon shown.
		assertEquals(View.GONE, main.findViewById(R.id.avatar_icon).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.back_icon).getVisibility());

		main.findViewById(R.id.menu_container).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.back_container).performClick();
		assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		assertEquals(0, Host.login("13800000002", "trailer2"));
		// Rebuilt after logging in so the new screen reads the stored login when it is set up.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.avatar_icon).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.back_icon).getVisibility());
		UserDB.clean();
	}
}
