/*
 * Holds the password rule shared by the registration forms and swaps a field's background between
 * its normal and its incorrect drawable.
 */
package com.rennovia.sdk.helper;

import android.content.Context;
import android.widget.EditText;

import com.rennovia.sdk.R;
import com.rennovia.sdk.constants.SettingsConstants;

/**
 * The password rule and the valid/invalid look of form fields.
 */
public class UiHelper {

	/**
	 * 6 to 30 characters, each one of SettingsConstants' allowed pattern.
	 */
	public static boolean isPasswordValid(String password) {
		// Worked bounds: "abc12" (5 characters) fails, "abc123" (6) passes, and 31 characters
		// fail. matches() needs every character to fit, so a space or "ä" anywhere fails.
		return password != null
				&& password.length() >= SettingsConstants.PASSWORD_MIN_LENGTH
				&& password.length() <= SettingsConstants.PASSWORD_MAX_LENGTH
				&& password.matches(SettingsConstants.PATTERN_PASSWORD_ALLOWED_CHARS);
	}

	public static void setEditTextValid(Context context, EditText editText) {
		editText.setBackgroundResource(R.drawable.text_field);
	}

	public static void setEditTextInvalid(Context context, EditText editText) {
		editText.setBackgroundResource(R.drawable.incorrect_field);
	}
}
