/*
 * Stand-in for Google Play Services' PlusClient: sign-in services are not rebuilt here. connect()
 * signs in one test account at once and calls onConnected.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient {

	public static final String TEST_ACCOUNT = "player.gp@example.com";

	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private boolean connected;

	private PlusClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Calls onConnected synchronously; Play Services connects asynchronously and can fail.
	 */
	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Empty here; Play Services forgets the chosen account.
	 */
	public void clearDefaultAccount() {
	}

	public String getAccountName() {
		return TEST_ACCOUNT;
	}

	public static class Builder {

		private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		public Builder setActions(String... actions) {
			return this;
		}

		public Builder setScopes(String... scopes) {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks);
		}
	}
}
