/*
 * The host's launcher (not app code): starts the app in Robolectric, its host, as a device would
 * from its launcher icon, against the stand-in server that TestTrailerApp starts. It shows the
 * splash, follows it to the main screen, lets the first data arrive, saves a screenshot of the
 * main screen as target/main-screen.png (where Robolectric has native graphics for the machine)
 * and prints what the screen shows.
 */
package com.obvanix.trailer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.TestTrailerApp;
import com.obvanix.trailer.ui.LoadingActivity;
import com.obvanix.trailer.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestTrailerApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartTrailer {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// native graphics draws the screenshot, where Robolectric has its library for this machine
		System.setProperty("robolectric.graphicsMode", nativeGraphics() ? "NATIVE" : "LEGACY");
		org.junit.runner.Result result = JUnitCore.runClasses(StartTrailer.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The stand-in server and the HTTP client keep threads alive: stop here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		System.out.println("Splash: " + texts(splash.getWindow().getDecorView()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("The splash opens " + next.getComponent().getShortClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		View root = main.getWindow().getDecorView();
		ListView zones = root.findViewById(R.id.recommend_list);
		// the first data: banners and zones from the server, then a little time for the images
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
				&& (zones.getAdapter() == null || zones.getAdapter().getCount() < 3); ) {
			settle(root, 10);
		}
		if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
			// frames drawn as a device draws them: an image that arrives fades in over the next ones
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			for (int i = 0; i < 150; i++) {
				settle(root, 10);
				root.draw(new Canvas(shot));
			}
			File png = new File("target/main-screen.png");
			png.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(png)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
		} else {
			System.out.println("No screenshot: Robolectric has no native graphics for " + System.getProperty("os.arch") + " here");
		}

		List<String> tabs = new ArrayList<>();
		for (int id : new int[] { R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4, R.id.main_tab5, R.id.main_tab6 }) {
			tabs.add(((TextView) root.findViewById(id)).getText().toString());
		}
		System.out.println("Title bar: " + texts(root.findViewById(R.id.main_activity_title)));
		System.out.println("Tabs: " + String.join(" | ", tabs));
		System.out.println("Recommend tab, first rows on screen:");
		for (int i = 0; i < zones.getChildCount(); i++) {
			System.out.println("  " + texts(zones.getChildAt(i)));
		}
	}

	/** Whether nativeruntime-dist-compat holds Robolectric's native graphics for this OS and CPU. */
	private static boolean nativeGraphics() {
		String os = System.getProperty("os.name").toLowerCase().split(" ")[0];
		String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
		return StartTrailer.class.getResource("/native/" + os + "/" + arch + "/") != null;
	}

	/** Runs what is due on the main looper, lays the window out again and waits a little. */
	private static void settle(View root, long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		Thread.sleep(millis);
	}

	/** The texts a person sees in a view, in order. */
	private static String texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return String.join(" / ", out);
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
