// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {
	private final Map<Integer, CallbackManager> handlers = new HashMap<>();

	public void register(int requestCode, CallbackManager handler) {
		handlers.put(requestCode, handler);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		CallbackManager handler = handlers.get(requestCode);
		return handler != null && handler.onActivityResult(requestCode, resultCode, data);
	}
}
