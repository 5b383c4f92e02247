/*
 * Runs Facebook login for native code and returns the outcome as a JSON string through a native
 * callback handle. setup must run first: it initialises the SDK and registers one shared login
 * listener on a callback manager, which the host activity feeds through onActivityResult. loginJNI
 * stores the handle and starts a read-permission login. The listener answers with "success" plus
 * the token, "cancel", or "error" plus a quoted description, and then clears the handle.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bgate.integration.JavaCpp;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.ArrayList;

public class FacebookBridge {
	
	static Activity _activity = null;

	static CallbackManager _callbackManager;
	
	static long _login_callback = 0;
	/**
	 * One listener serves every login, so only the handle from the latest loginJNI call receives
	 * the answer.
	 */
	static FacebookCallback<LoginResult> _login_result = new FacebookCallback<LoginResult>() {
	    @Override
	    public void onSuccess(LoginResult loginResult) {
	    	Log.i("RESULT", "SUCCESS");
			JavaCpp.stringCallback(_login_callback, "{\"code\":\"success\",\"token\":\""+loginResult.getAccessToken().getToken()+"\"}");
			_login_callback = 0;
	    }

	    @Override
	    public void onCancel() {
	    	Log.i("RESULT", "CANCEL");
			JavaCpp.stringCallback(_login_callback, "{\"code\":\"cancel\"}");
			_login_callback = 0;
	    }

	    @Override
	    public void onError(FacebookException exception) {
	    	Log.i("RESULT", "ERROR: " + exception.getMessage());
			// JSONObject.quote adds the surrounding quotes and escapes the message, so He said
			// "no" becomes "He said \"no\"".
			JavaCpp.stringCallback(_login_callback, "{\"code\":\"error\",\"desc\":"+JSONObject.quote(exception.getMessage())+"}");
			_login_callback = 0;
	    }
	};
	
	public static void setup(Activity act) {
		_activity = act;
		
		FacebookSdk.sdkInitialize(_activity.getApplicationContext());
		_callbackManager = CallbackManager.Factory.create();
		
		LoginManager.getInstance().registerCallback(_callbackManager, _login_result);
		
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The null check lets results that arrive before setup pass through without error.
		if (_callbackManager != null)
			_callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public static void loginJNI(long login_callback) {
		
		_login_callback = login_callback;
		
		_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
					ArrayList<String> permissions = new ArrayList<String>();
					permissions.add("public_profile");
					
					LoginManager.getInstance().logInWithReadPermissions(_activity, permissions);
			}
		});
		
	}
	
	public static void onPause() {
		AppEventsLogger.deactivateApp(_activity);
	}
	
	public static void onResume() {
		AppEventsLogger.activateApp(_activity);
	}
}
