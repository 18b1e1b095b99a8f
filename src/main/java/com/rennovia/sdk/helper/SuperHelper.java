/*
 * Static helpers for the SDK screens. They check URLs and emails against platform patterns, show
 * alert dialogs whose texts come either directly or from ErrorHandler, read the host app's version
 * name and start a mail intent.
 */
package com.rennovia.sdk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import com.rennovia.sdk.R;
import com.rennovia.sdk.error.ErrorHandler;
import com.rennovia.sdk.responses.ErrorResponse;

/**
 * Checks of input and settings, error dialogs and the support email.
 */
public class SuperHelper {

	/**
	 * The host app's version name, or "" when the package manager does not know it.
	 */
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean isUrlValid(String url) {
		// matches() needs the whole string to be a URL, so text like "not a url" fails. A null URL
		// never reaches the matcher.
		return url != null && Patterns.WEB_URL.matcher(url).matches();
	}

	public static boolean isEmailValid(String email) {
		// An address without a domain, as in "player@", fails the pattern.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Shows ErrorHandler's title and message for the server error. A reply without an error object
	 * shows the generic unknown error.
	 */
	public static void showErrorDialog(Activity activity, ErrorResponse errorResponse) {
		// ErrorHandler returns the title first and the message second.
		String[] texts = ErrorHandler.getErrorMessage(activity, errorResponse == null ? null : errorResponse.error);
		showErrorDialog(activity, texts[0], texts[1]);
	}

	public static void showErrorDialog(Activity activity, String title, String message) {
		// A null listener on the positive button still closes the dialog when OK is tapped.
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	public static void startEmailIntent(Activity activity, String email, String subject, String body) {
		// ACTION_SENDTO with a mailto URI is answered only by mail apps; the address is appended
		// exactly as given.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(intent);
	}
}
