/*
 * Keeps the running Application in a static field and exposes the build-time lite flag.
 */
package com.dravania.fastburstcamera.platform;

import android.app.Application;
import android.util.Log;

import com.dravania.fastburstcamera.BuildConfig;

/**
 * The app's Application, registered in the manifest. No analytics library is in the project:
 * trackEvent writes the event to the Android log under the tag "FastBurstCamera".
 */
public class FastBurstCameraApplication extends Application {

	/**
	 * Null until onCreate runs, then set once for the process.
	 */
	public static FastBurstCameraApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static void trackEvent(String event) {
		Log.i("FastBurstCamera", event);
	}

	public boolean isLiteVersion() {
		// Comes from the generated BuildConfig, so the value is fixed per build, not per device.
		return BuildConfig.isLiteVersion;
	}
}
