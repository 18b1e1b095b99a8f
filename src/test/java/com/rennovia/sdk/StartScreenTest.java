/*
 * Drives the SDK's first screen: what it shows, how it closes without an API key or on back, what
 * playing as a guest returns and stores, and how a stored session returns at once without any
 * screen. Each test starts from the base class's fresh server and cleared SDK state.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

import org.junit.Test;

/** Open the SDK, remembered login, play as guest, back on the last screen. */
public class StartScreenTest extends SdkTestBase {

	@Test
	public void startScreenShowsEverySignInWay() {
		startCydevan();
		assertFalse(activity.isFinishing());
		// Every sign-in button, the Facebook and Google ones included, must be visible and carry
		// label text.
		for (int id : new int[] {R.id.btnStartGuest, R.id.btnStartLogin, R.id.btnStartRegistration,
				R.id.login_button, R.id.btnGoogleLogin}) {
			TextView button = activity.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertFalse(button.getText().toString().isEmpty());
		}
		assertEquals("Play now", ((TextView) activity.findViewById(R.id.btnStartGuest)).getText().toString());
		assertNotNull(((ImageView) activity.findViewById(R.id.ivLogo)).getDrawable());
		assertEquals(View.GONE, activity.findViewById(R.id.llStartLoading).getVisibility());
	}

	@Test
	public void missingApiKeyClosesTheSdk() {
		// Init again with empty settings, replacing the API key the base setup gave.
		CydevanSDK.init(new SDKSettings());
		startCydevan();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playAsGuestCreatesAndStoresAGuest() throws Exception {
		playAsGuest();
		CydevanUserModel user = resultUser();
		assertTrue(user.isGuest());
		CydevanSessionModel session = CydevanSessionHelper.restoreSession(activity);
		// The stored session and the returned user must share one user id.
		assertEquals(user.getUserId(), session.getUserId());
		awaitTracked("\"usr_welc_play\"");
	}

	@Test
	public void storedSessionReturnsAtOnceWithoutAScreen() {
		playAsGuest();
		String userId = resultUser().getUserId();
		String token = CydevanSessionHelper.restoreSession(activity).getAccessToken();
		// Clears only the in-memory session and user; the stored ones from the guest run remain,
		// and the second start must find them.
		CydevanSDK.setSession(null, null);
		CydevanSDK.setUser(null);

		startCydevan();
		assertEquals(userId, resultUser().getUserId());
		assertEquals(token, ((CydevanSessionModel) shadowOf(activity).getResultIntent()
				.getSerializableExtra(CydevanActivity.RESULT_SESSION)).getAccessToken());
		// An empty container shows that no screen was put up before returning.
		assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
	}

	@Test
	public void backOnTheStartScreenClosesTheSdk() {
		startCydevan();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Back here cancels instead of returning a user.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
