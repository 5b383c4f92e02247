// Stand-in for the JNI bridge into the game's native code, which is not here: it logs what the
// native side would receive.
package com.bgate.integration;

import android.util.Log;

public class JavaCpp {
	public static void voidCallback(long callback, String result) {
		Log.i("JavaCpp", "voidCallback " + callback + " " + result);
	}

	public static void stringCallback(long callback, String result) {
		Log.i("JavaCpp", "stringCallback " + callback + " " + result);
	}
}
