package com.lanrodex.gamebai;

import org.cocos2dx.cpp.DeviceInfoBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, then makes the native game's first calls: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("getDeviceName: " + DeviceInfoBridge.getDeviceName());
		System.out.println("getPackageNameJNI: " + DeviceInfoBridge.getPackageNameJNI());
		System.out.println("isWifi: " + DeviceInfoBridge.isWifi());
		System.out.println("is3G: " + DeviceInfoBridge.is3G());
	}
}
