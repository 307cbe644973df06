/*
 * Drives DownloadApkService against the test server and watches its HTTP requests through a
 * JVM-wide ResponseCache. The connection asks the cache before connecting, and the cache answers
 * null so the request still goes out. On the way it records the Range header and holds the first
 * ranged request. That hold lets the test send ACTION_STOP while a download is mid-request,
 * release it, and check that the resumed request starts at the stored progress.
 */
package com.obvanix.trailer.service.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvanix.trailer.AppConfig;
import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.ui.MainActivity;
import com.obvanix.trailer.ui.SettingActivity;
import com.obvanix.trailer.widget.SettingItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final String apkUrl = AppConfig.baseUrl + "/appup/movie/trailer-1.1.0.apk";
	/** The Range of each download request, seen as the connection asks the (empty) response cache. */
	private final List<String> ranges = new CopyOnWriteArrayList<>();
	/**
	 * Both latches start at 1. connecting opens when the first ranged request arrives; stopped
	 * opens once the test has sent the stop, or at tearDown.
	 */
	private final CountDownLatch connecting = new CountDownLatch(1), stopped = new CountDownLatch(1);

	@Before
	public void setUp() {
		DownloadApkTask.isPause = true;
		Constant.MEDIA_TYPE_APK.getParentFile().mkdirs(); // the folder of the first test's external storage
		// Removes any apk from an earlier run; deleteAll drops the stored progress rows, so the
		// download starts from byte 0.
		DownloadApkService.deleteSDCardFolder(Constant.MEDIA_TYPE_APK);
		new ThreadApkInfoService(app).deleteAll();
		ResponseCache.setDefault(new ResponseCache() {
			@Override
			public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) throws IOException {
				if (headers.containsKey("Range")) {
					ranges.add(headers.get("Range").get(0));
					connecting.countDown();
					try {
						stopped.await(); // the first ranged request waits until the test has paused the download
					} catch (InterruptedException e) {
						throw new IOException(e);
					}
				}
				// null is a cache miss, so the real request is made.
				return null;
			}

			@Override
			public CacheRequest put(URI uri, URLConnection connection) {
				return null;
			}
		});
	}

	@After
	public void tearDown() {
		// Releases a download thread still held in get, in case the test failed before doing so;
		// the hook is then removed so no later test sees it.
		stopped.countDown();
		ResponseCache.setDefault(null);
	}

	private static void assertInstalls(File apk, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(apk), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	/**
	 * T5: the service, started as MainActivity starts it, finds the newer version, downloads it
	 * (paused by ACTION_STOP after its first part, then resumed from the stored progress) and
	 * records it; the main screen's next resume offers it and installs it; the settings version
	 * row installs it too.
	 */
	@Test
	public void downloadsNewerApkResumesAndOffersInstall() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Robolectric records started services without running them, so the test builds the
		// service from the same intent.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DownloadApkService.ACTION_START, start.getAction());
		ServiceController<DownloadApkService> service = Robolectric.buildService(DownloadApkService.class, start)
				.create().startCommand(0, 1);
		// The download thread is now held inside get, before its first request goes out.
		Host.waitUntil("the download's ranged request", () -> connecting.getCount() == 0);
		service.withIntent(new Intent(DownloadApkService.ACTION_STOP)).startCommand(0, 2);
		// Released only after the stop, so the download sees the pause while its first part is
		// under way.
		stopped.countDown();
		ThreadApkInfoService rows = new ThreadApkInfoService(app);
		Host.waitUntil("progress stored", () -> rows.getThreadInfoByURL(apkUrl).getFinished() > 0);
		int finished = rows.getThreadInfoByURL(apkUrl).getFinished();
		// Less than the range end, so the first run stopped partway.
		assertTrue(finished < 24576);
		assertEquals("bytes=0-24576", ranges.get(0));

		service.withIntent(start).startCommand(0, 3);
		Intent[] done = new Intent[1];
		Host.waitUntil("download finished", () -> (done[0] = shadowOf(app).getNextStartedService()) != null);
		// The resumed request starts at the stored count; had 8192 bytes been stored, its header
		// would read bytes=8192-24576.
		assertEquals("bytes=" + finished + "-24576", ranges.get(1));
		assertEquals(DownloadApkService.ACTION_FINISHED_APK, done[0].getAction());
		// The finishing intent is fed back to the service, as the system would deliver it.
		service.withIntent(done[0]).startCommand(0, 4);

		SharedPreferences prefs = app.getSharedPreferences("apk_info", 0);
		assertTrue(prefs.getBoolean(DownloadApkService.KEY_APK_EXIST, false));
		assertEquals(11, prefs.getInt(DownloadApkService.KEY_UPDATE_VERSION_CODE, 0));
		File apk = new File(Constant.MEDIA_TYPE_APK, "trailer-1.1.0.apk");
		// A plain request carries no Range, so the hook does not hold it; its bytes must match the
		// written file.
		try (InputStream in = new URL(apkUrl).openStream()) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
		// The progress row is removed once the download completes.
		assertNull(rows.getThreadInfoByURL(apkUrl));

		for (int i = 0; i < 2; i++) { // left and come back to while it is shown: one prompt, not two
			main.pause().resume();
			// Lets delayed work posted by the resume run before the next round.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
		UpdateApkDialog dialog = (UpdateApkDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.txt_version_name)).getText().toString());
		for (int id : new int[] {R.id.button_cancel, R.id.button_apply}) { // laid out as large as their words need
			View button = dialog.findViewById(id);
			int width = button.getWidth(), height = button.getHeight();
			// A spec of 0 is UNSPECIFIED with size 0, so each button is measured at the size its
			// text wants.
			button.measure(0, 0);
			assertTrue(height >= button.getMeasuredHeight() && width >= button.getMeasuredWidth());
		}
		dialog.findViewById(R.id.button_apply).performClick();
		// getBoolean's default is true here, so the check passes only if the key is stored as
		// false, not merely missing.
		assertFalse(dialog.isShowing() || prefs.getBoolean(DownloadApkService.KEY_APK_EXIST, true));
		assertInstalls(apk, shadowOf(main.get()).getNextStartedActivity());

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		SettingItem version = settings.findViewById(R.id.setting_version);
		assertEquals("点击升级", version.getValue());
		version.performClick();
		assertInstalls(apk, shadowOf(settings).getNextStartedActivity());
	}

	/** A plain file where the update folder should be: the main screen opens, with no prompt. */
	@Test
	public void mainScreenOpensWhenTheUpdateFolderIsAFile() throws Exception {
		// A file now occupies the folder's path, so any code that makes or lists the folder meets
		// a file instead.
		assertTrue(Constant.MEDIA_TYPE_APK.createNewFile());
		Robolectric.buildActivity(MainActivity.class).setup();
		// Removed so later tests can create the folder again.
		Constant.MEDIA_TYPE_APK.delete();
	}
}
