package com.obvanix.trailer;

import com.facebook.soloader.SoLoader;
import com.obvanix.trailer.server.StandInServer;
import com.obvanix.trailer.utils.HttpUtils;

/**
 * The host's side of the app's start: Robolectric uses this Test* application in place of
 * TrailerApp. Fresco's native loader has no libraries in the host, so it runs in test mode.
 * The stand-in server starts before the app, and so AppConfig, loads, whichever test runs first.
 */
public class TestTrailerApp extends TrailerApp {

	static {
		StandInServer.start();
	}

	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}

	/** Ends the test's requests still on their way, so that no late answer lands in the next test. */
	@Override
	public void onTerminate() {
		HttpUtils.getAsyncClient().cancelAllRequests(true);
		super.onTerminate();
	}
}
