package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;

public class GameApplication extends Application {
	static GameApplication _instance;

	@Override
	public void onCreate() {
		super.onCreate();
		_instance = this;
	}

	/**
	 * The game's settings screen stores this through Cocos2d-x's UserDefault. On when never set.
	 */
	public static boolean isPushNotificationEnable() {
		return _instance.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
				.getBoolean("push_notification_enable", true);
	}
}
