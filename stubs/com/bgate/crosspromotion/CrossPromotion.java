// Stand-in for the cross-promotion (ad) library, which is not rebuilt.
package com.bgate.crosspromotion;

import android.app.Activity;

public class CrossPromotion {
	public static void setup(Activity activity) {
	}
}
