/*
 * Robolectric tests that start MainActivity and check what its startup and lifecycle hand on: the
 * application class and package name, the landscape orientation, the push setting passed to
 * OneSignal, and the app-event calls on resume and pause. Each check reads back, through logs,
 * what a service logged under its own tag.
 */
package com.lanrodex.gamebai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;

import org.cocos2dx.cpp.DeviceInfoBridge;
import org.cocos2dx.cpp.GameApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Keeps only the message text of each entry logged under the tag, in logging order, so a test
	 * can compare a whole sequence with List.of; the bridge tests use it through a static import.
	 */
	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void startsInLandscapeAsTheGamePackage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof GameApplication);
		assertEquals("com.lanrodex.gamebai", DeviceInfoBridge.getPackageNameJNI());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void pushNotificationsFollowTheSetting() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Writes false to the same preferences file and key that
		// GameApplication.isPushNotificationEnable reads; commit stores it synchronously, before
		// the next activity starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
				.edit().putBoolean("push_notification_enable", false).commit();
		// The first launch found no value and used the default true, and this second launch reads
		// the stored false, so the expected log holds the two true lines and then the two false
		// lines.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(List.of("enableInAppAlertNotification true", "enableNotificationsWhenActive true",
				"enableInAppAlertNotification false", "enableNotificationsWhenActive false"), logs("OneSignal"));
	}

	@Test
	public void resumeAndPauseLogAppEvents() {
		// setup runs the activity through resume, which should log activateApp; pause should then
		// log deactivateApp.
		Robolectric.buildActivity(MainActivity.class).setup().pause();
		assertEquals(List.of("activateApp", "deactivateApp"), logs("AppEventsLogger"));
	}
}
