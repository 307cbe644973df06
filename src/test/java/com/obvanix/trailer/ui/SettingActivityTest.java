/*
 * Tests the settings screen, reached the way the profile page's menu reaches it, and the about and
 * agreement pages it opens. openSettings replays the intent the profile page starts. click returns
 * the next intent the settings activity started, or null when a row starts nothing. settingsRows
 * checks the cache size before and after cleaning, then the feedback, about, agreement and version
 * rows, and finally back. The other two tests build the page that settings opened from its intent
 * and check what that page shows.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.update.Constant;
import com.obvanix.trailer.service.update.DownloadApkService;
import com.obvanix.trailer.widget.SettingItem;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * Its cache directory is where settingsRows writes the files whose size the cache row must
	 * report.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opened from the profile page's title menu. */
	private SettingActivity openSettings() {
		// The profile page is opened by the shared helper without logging anyone in.
		UserInfoActivity profile = UserInfoActivityTest.open();
		profile.findViewById(R.id.menu_container).performClick();
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
	}

	private Intent click(SettingActivity activity, int row) {
		activity.findViewById(row).performClick();
		// getNextStartedActivity gives null when the click started no activity, which the feedback
		// and version assertions rely on.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** T1: cache size and cleaning, feedback, about, agreement, the version row, back. */
	@Test
	public void settingsRows() throws Exception {
		// 1536 bytes in a subfolder plus 512 bytes at the top give 2048 bytes, shown as "2.00KB".
		// This only holds if the size counts nested files too.
		File images = new File(app.getCacheDir(), "images");
		images.mkdirs();
		Files.write(new File(images, "a.png").toPath(), new byte[1536]);
		Files.write(new File(app.getCacheDir(), "b.json").toPath(), new byte[512]);
		DownloadApkService.deleteSDCardFolder(Constant.MEDIA_TYPE_APK);
		SettingActivity activity = openSettings();

		SettingItem cache = activity.findViewById(R.id.setting_cache);
		assertEquals("2.00KB", cache.getValue());
		// Cleaning must delete both files, including the nested one, and reset the row to its
		// zero-size text.
		cache.performClick();
		assertEquals("0.0Byte", cache.getValue());
		assertFalse(new File(images, "a.png").exists() || new File(app.getCacheDir(), "b.json").exists());

		// The feedback row starts no activity that the shadow records, so its effect is checked
		// through the log line it writes under the FeedbackAgent tag.
		assertEquals(null, click(activity, R.id.setting_feedback));
		assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").stream().anyMatch(l -> l.msg.equals("startFeedbackActivity")));
		assertEquals(AboutActivity.class.getName(), click(activity, R.id.setting_about).getComponent().getClassName());
		assertEquals(AgreementActivity.class.getName(), click(activity, R.id.setting_agreement).getComponent().getClassName());

		SettingItem version = activity.findViewById(R.id.setting_version);
		// The version row reports that the app is up to date, and clicking it then starts no
		// activity.
		assertEquals("已是最新版本", version.getValue());
		assertEquals(null, click(activity, R.id.setting_version));

		activity.findViewById(R.id.back_container).performClick();
		// The back button only finishes the activity; no intent is checked.
		assertTrue(activity.isFinishing());
	}

	/** T2: the about page, opened from settings, shows the installed version; back closes it. */
	@Test
	public void aboutShowsVersion() {
		Intent intent = click(openSettings(), R.id.setting_about);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals("V1.0.10", ((TextView) about.findViewById(R.id.am_version)).getText().toString());
		about.findViewById(R.id.back_container).performClick();
		assertTrue(about.isFinishing());
	}

	/** T3: the agreement page, opened from settings, loads the bundled agreement. */
	@Test
	public void agreementShowsBundledText() throws Exception {
		Intent intent = click(openSettings(), R.id.setting_agreement);
		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
		String url = shadowOf((WebView) agreement.findViewById(R.id.aa_webview)).getLastLoadedUrl();
		// The asset path comes from the loaded URL with the android_asset prefix removed, here
		// html/user_role.html. Opening it proves the file the page loads is bundled and contains
		// the agreement heading.
		assertEquals("file:///android_asset/html/user_role.html", url);
		try (InputStream in = agreement.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
		}
	}
}
