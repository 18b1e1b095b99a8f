/*
 * Stores the session's token and user id, and the user model as a Gson JSON string, in one private
 * preferences file, and reads them back on the next start. deleteSession clears all three keys.
 * Every write uses commit, which finishes writing before it returns.
 */
package com.rennovia.sdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rennovia.sdk.constants.SettingsConstants;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;

/**
 * Keeps the session and the user in the SDK's preferences file, so that the next start can hand
 * them back without a login.
 */
public class CydevanSessionHelper {

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(SettingsConstants.PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void saveSession(Context context, CydevanSessionModel session) {
		getPreferences(context).edit()
				.putString(SettingsConstants.SESSION_SIGN, session.getAccessToken())
				.putString(SettingsConstants.SESSION_USERID, session.getUserId())
				.commit();
	}

	/**
	 * Returns null when no session is stored.
	 */
	public static CydevanSessionModel restoreSession(Context context) {
		SharedPreferences preferences = getPreferences(context);
		String accessToken = preferences.getString(SettingsConstants.SESSION_SIGN, null);
		// The token alone decides. A stored user id without a token still yields null, and a token
		// without a user id yields a session whose user id is null.
		if (accessToken == null) {
			return null;
		}
		return new CydevanSessionModel(accessToken, preferences.getString(SettingsConstants.SESSION_USERID, null));
	}

	public static void saveUser(Context context, CydevanUserModel user) {
		getPreferences(context).edit().putString(SettingsConstants.USER, new Gson().toJson(user)).commit();
	}

	/**
	 * Returns null when no user is stored.
	 */
	public static CydevanUserModel restoreUser(Context context) {
		String json = getPreferences(context).getString(SettingsConstants.USER, null);
		// Parses the JSON that saveUser wrote with the same Gson mapping.
		return json == null ? null : new Gson().fromJson(json, CydevanUserModel.class);
	}

	/**
	 * Takes the preferences themselves, so the caller must pass the file named by
	 * PREFERENCES_NAME; after this, both restore methods return null.
	 */
	public static void deleteSession(SharedPreferences preferences) {
		preferences.edit()
				.remove(SettingsConstants.SESSION_SIGN)
				.remove(SettingsConstants.SESSION_USERID)
				.remove(SettingsConstants.USER)
				.commit();
	}
}
