/*
 * Hosts the game in a landscape Cocos2d-x activity, setting up the device-info bridge,
 * cross-promotion and the Facebook bridge at creation, and passing activity results and
 * pause/resume on to the bridges. Push alerts shown while the app is in front are turned on or off
 * together from one application setting.
 */
package com.lanrodex.gamebai;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bgate.crosspromotion.CrossPromotion;
import com.onesignal.OneSignal;

import org.cocos2dx.cpp.DeviceInfoBridge;
import org.cocos2dx.cpp.FacebookBridge;
import org.cocos2dx.cpp.GameApplication;
import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity{
	static MainActivity _instance;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		// A static reference to the most recently created instance; each recreation overwrites it.
		_instance = this;
		
		DeviceInfoBridge.setup(this);
		CrossPromotion.setup(this);
		
		FacebookBridge.setup(this);

		if (GameApplication.isPushNotificationEnable()) {
			OneSignal.enableInAppAlertNotification(true);
			OneSignal.enableNotificationsWhenActive(true);
		}else {
			OneSignal.enableInAppAlertNotification(false);
			OneSignal.enableNotificationsWhenActive(false);
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both bridges see every result before the superclass does; the device bridge acts only on
		// its own request code.
		DeviceInfoBridge.onActivityResult(requestCode, resultCode, data);
		
		FacebookBridge.onActivityResult(requestCode, resultCode, data);
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void onResume() {
		super.onResume();
		FacebookBridge.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		FacebookBridge.onPause();
	}
}
