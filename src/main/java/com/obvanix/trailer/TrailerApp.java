package com.obvanix.trailer;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The application: keeps the instance that UserDB, MovieDB and VersionProxy read their
 * preferences and package through, and starts Fresco for the drawee views (on its Java code
 * alone where the app has no native libraries, as in the host).
 */
public class TrailerApp extends Application {

	private static TrailerApp instance;

	public static TrailerApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment()
				.setNativeCodeDisabled(getApplicationInfo().nativeLibraryDir == null).build());
	}
}
