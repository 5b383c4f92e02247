// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook;

import android.content.Intent;

/** Hands an activity result to what was registered for its request code; true when handled. */
public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new CallbackManagerImpl();
		}
	}
}
