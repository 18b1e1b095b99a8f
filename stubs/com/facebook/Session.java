/*
 * Stand-in for the Facebook SDK's Session: sign-in services are not rebuilt here. A session opens
 * for one test user, with an access token of this stand-in's own making ("fbtest:USER:NONCE") that
 * the stub API server in stubs/stubserver takes as that user's Facebook identity.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class Session {

	public static final String TEST_USER_ID = "100001";

	private static Session activeSession;

	private String accessToken;
	private boolean closed;

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/** Signs the test user in: the session becomes open and carries a fresh token. */
	public void openForTestUser() {
		accessToken = "fbtest:" + TEST_USER_ID + ":" + UUID.randomUUID();
		closed = false;
	}

	public boolean isOpened() {
		return accessToken != null && !closed;
	}

	public boolean isClosed() {
		return closed;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		closed = true;
	}

	/** The stand-in signs in without another activity, so no result is ever its own. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public static class Builder {

		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * The id is ignored in this stub, while the Facebook SDK's builder gives it to the session
		 * it builds.
		 */
		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session(context);
		}
	}
}
