// Stand-in for the Cocos2d-x engine's activity, which hosts the native game; the engine is not here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
