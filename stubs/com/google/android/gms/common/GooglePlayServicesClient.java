/*
 * Stand-in for Google Play Services' client callbacks, which the PlusClient stand-in calls.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * Unlike Play Services, declares no methods.
 */
public interface GooglePlayServicesClient {

	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
