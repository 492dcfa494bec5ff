/*
 * Stand-in for the cocos2d-x engine's activity. The engine itself is native code that is not
 * here; this keeps only what the app's classes use, so that they build and start.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	public static int screenWidth;
	public static boolean s_Queit;
	private static String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	/** Keeps the package name that the native engine would read. */
	protected void setPackageName(String name) {
		packageName = name;
	}
}
