package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

import org.junit.Test;

/** J1 open the SDK, J2 remembered login, J3 play as guest. */
public class StartScreenTest extends SdkTestBase {

	@Test
	public void startScreenShowsEverySignInWay() {
		startCydevan();
		assertFalse(activity.isFinishing());
		for (int id : new int[] {R.id.btnStartGuest, R.id.btnStartLogin, R.id.btnStartRegistration,
				R.id.login_button, R.id.btnGoogleLogin}) {
			TextView button = (TextView) activity.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertFalse(button.getText().toString().isEmpty());
		}
		assertEquals("Play now", ((TextView) activity.findViewById(R.id.btnStartGuest)).getText().toString());
		assertNotNull(((ImageView) activity.findViewById(R.id.ivLogo)).getDrawable());
		assertEquals(View.GONE, activity.findViewById(R.id.llStartLoading).getVisibility());
	}

	@Test
	public void missingApiKeyClosesTheSdk() {
		CydevanSDK.init(new SDKSettings());
		startCydevan();
		assertTrue(activity.isFinishing());
	}
}
