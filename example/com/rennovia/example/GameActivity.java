/*
 * Plays the host game: onCreate configures the SDK and starts it at once, and onActivityResult
 * prints the user and session that CydevanActivity hands back, or notes a cancel. init runs first
 * so the SDK is configured before startCydevan.
 */
package com.rennovia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

/**
 * The host game's part: it configures the SDK, starts it and prints what comes back.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CydevanSDK.init(new SDKSettings()
				.setAPIKEY("example-api-key")
				.setSupportMail("support@game.example")
				.setFacebookUrl("https://www.facebook.com/game")
				.setTwitterUrl("https://twitter.com/game")
				.setFacebookAppId("example-facebook-app")
				.setTrackingShortcut("example"));
		CydevanSDK.startCydevan(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK reads data and expects both extras there. Any result code other than
		// RESULT_OK and CANCEL prints nothing.
		if (resultCode == RESULT_OK) {
			CydevanUserModel user = (CydevanUserModel) data.getSerializableExtra(CydevanActivity.RESULT_USER);
			CydevanSessionModel session = (CydevanSessionModel) data.getSerializableExtra(CydevanActivity.RESULT_SESSION);
			System.out.println("game: signed in as user " + user.getUserId() + (user.isGuest() ? " (guest)" : "")
					+ ", access token " + session.getAccessToken());
		} else if (resultCode == CydevanActivity.CANCEL) {
			System.out.println("game: the player cancelled");
		}
	}
}
