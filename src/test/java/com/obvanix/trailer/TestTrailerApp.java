package com.obvanix.trailer;

import com.facebook.soloader.SoLoader;

/**
 * The host's side of the app's start: Robolectric uses this Test* application in place of
 * TrailerApp. Fresco's native loader has no libraries in the host, so it runs in test mode.
 */
public class TestTrailerApp extends TrailerApp {

	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}
}
