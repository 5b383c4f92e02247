// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/** Logs each call in place of sending app events. */
public class AppEventsLogger {
	public static void activateApp(Context context) {
		Log.i("AppEventsLogger", "activateApp");
	}

	public static void deactivateApp(Context context) {
		Log.i("AppEventsLogger", "deactivateApp");
	}
}
