// Stand-in for the OneSignal push service's SDK, whose server and Google services are not to be
// had here: it logs each setting it is given.
package com.onesignal;

import android.util.Log;

public class OneSignal {
	public static void enableInAppAlertNotification(boolean enable) {
		Log.i("OneSignal", "enableInAppAlertNotification " + enable);
	}

	public static void enableNotificationsWhenActive(boolean enable) {
		Log.i("OneSignal", "enableNotificationsWhenActive " + enable);
	}
}
