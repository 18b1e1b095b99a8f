/*
 * Stand-in for Google Play Services' ConnectionResult: the PlusClient stand-in never fails to
 * connect, so no result here has a resolution.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

	public boolean hasResolution() {
		// Always false here; Play Services answers per error.
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("no resolution in the stand-in");
	}
}
