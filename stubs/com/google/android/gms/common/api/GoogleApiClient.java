/*
 * Stand-in for Google Play Services' GoogleApiClient callbacks. They are the same callbacks as
 * GooglePlayServicesClient's, so a fragment implementing either can be handed to the PlusClient
 * stand-in.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.GooglePlayServicesClient;

public interface GoogleApiClient {

	/**
	 * Play Services declares onConnectionSuspended here instead of onDisconnected.
	 */
	interface ConnectionCallbacks extends GooglePlayServicesClient.ConnectionCallbacks {
	}

	interface OnConnectionFailedListener extends GooglePlayServicesClient.OnConnectionFailedListener {
	}
}
