// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Starts the login screen for result. Its answer: RESULT_OK with an "error" extra fails with that
 * message, RESULT_OK otherwise succeeds with the "token" extra, and any other result is a cancel.
 */
public class LoginManager {
	private static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
	private static final String EXTRA_PERMISSIONS = "permissions";
	private static final int REQUEST_CODE = 0x4c47;

	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		((CallbackManagerImpl) callbackManager).register(REQUEST_CODE, (requestCode, resultCode, data) -> {
			if (resultCode != Activity.RESULT_OK) {
				callback.onCancel();
			} else if (data.hasExtra("error")) {
				callback.onError(new FacebookException(data.getStringExtra("error")));
			} else {
				callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("token"))));
			}
			return true;
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		Intent intent = new Intent(ACTION_LOGIN);
		intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
