package com.rennovia.sdk.logging;

import android.util.Log;

/**
 * All messages go to logcat under the tag CydevanSDK; l logs at verbose level.
 */
public class CustomLog {
	
	public static void l(String msg) {
		Log.v("CydevanSDK", msg);
	}
	
	public static void w(String msg) {
		Log.w("CydevanSDK", msg);
	}
	
	public static void e(String msg) {
		Log.e("CydevanSDK", msg);
	}		
	
}
