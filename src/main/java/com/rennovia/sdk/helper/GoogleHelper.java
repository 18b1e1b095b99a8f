/*
 * Wraps GoogleAuthUtil.getToken for the PlusClient's account with the plus.login OAuth2 scope and
 * turns any failure into null.
 */
package com.rennovia.sdk.helper;

import android.app.Activity;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.plus.PlusClient;

/**
 * Gets an OAuth token for the Google+ account the PlusClient is connected with.
 */
public class GoogleHelper {

	/**
	 * Blocks, so call it off the main thread. Returns null when no token could be had.
	 */
	public static String getGoogleAccessToken(Activity activity, PlusClient plusClient) {
		try {
			return GoogleAuthUtil.getToken(activity, plusClient.getAccountName(),
					"oauth2:https://www.googleapis.com/auth/plus.login");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
