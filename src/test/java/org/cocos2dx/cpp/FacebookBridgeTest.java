/*
 * Robolectric tests of FacebookBridge.loginJNI, driven through LoginManager's login screen. Each
 * login starts an activity for result, the test answers it, and the outcome reaches the native
 * side as JSON logged by JavaCpp.stringCallback. One test checks that the activity sends each
 * result only to the bridge whose request it answers.
 */
package org.cocos2dx.cpp;

import static com.lanrodex.gamebai.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanrodex.gamebai.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookBridgeTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the started request so the test can answer it afterwards.
	 */
	private IntentForResult login(long callback) {
		FacebookBridge.loginJNI(callback);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void loginAnswersTheNativeCallback() {
		// Following LoginManager's rules, OK with a token gives success and the token, a cancel
		// gives "cancel", and OK with an "error" extra gives "error" with that text as desc.
		shadowOf(activity).receiveResult(login(1).intent, Activity.RESULT_OK, new Intent().putExtra("token", "EAAB"));
		shadowOf(activity).receiveResult(login(2).intent, Activity.RESULT_CANCELED, null);
		shadowOf(activity).receiveResult(login(3).intent, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
		// The quotes and the newline in the error text must come out escaped in the JSON as \" and
		// \n.
		shadowOf(activity).receiveResult(login(4).intent, Activity.RESULT_OK, new Intent().putExtra("error", "say \"no\"\n"));
		assertEquals(List.of("stringCallback 1 {\"code\":\"success\",\"token\":\"EAAB\"}",
				"stringCallback 2 {\"code\":\"cancel\"}",
				"stringCallback 3 {\"code\":\"error\",\"desc\":\"denied\"}",
				"stringCallback 4 {\"code\":\"error\",\"desc\":\"say \\\"no\\\"\\n\"}"), logs("JavaCpp"));
	}

	@Test
	public void eachBridgeTakesOnlyItsOwnResult() {
		// Both requests are pending at once. Each callback id should receive only its own answer:
		// 7 gets the login success and 8 gets the pick's "false".
		IntentForResult login = login(7);
		DeviceInfoBridge.pickImage("unused.png", 8);
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("token", "EAAB"));
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("stringCallback 7 {\"code\":\"success\",\"token\":\"EAAB\"}", "voidCallback 8 false"),
				logs("JavaCpp"));
	}
}
