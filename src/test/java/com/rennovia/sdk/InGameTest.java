/*
 * Tests the in-game screen that CydevanActivity shows to a signed-in player. It checks which
 * buttons each kind of user sees, turning a guest into an email account, the support mail, the
 * Facebook page and Twitter links, and logging out. Each test signs in first, as a guest, by email
 * or through login_button, and then startInGame opens the screen. Checks go through visible views,
 * started intents, dialogs and the stored session.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Content by user, register a guest, support, Facebook page and Twitter, log out. */
public class InGameTest extends SdkTestBase {

	/**
	 * A view that does not exist counts as not shown, so a button missing from the layout fails
	 * assertTrue just like a hidden one.
	 */
	private boolean shows(int id) {
		View view = activity.findViewById(id);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	@Test
	public void guestSeesTheClaimButtons() {
		playAsGuest();
		startInGame();
		assertTrue(shows(R.id.btnFacebookClaim) && shows(R.id.btnGoogleClaim) && shows(R.id.btnInGameTransfer));
		assertFalse(shows(R.id.btnInGameSupport));
		// The loading overlay must be hidden once the screen has settled.
		assertFalse(shows(R.id.llLoadingIngame));
	}

	@Test
	public void registeredUserWithoutFacebookSeesAttachAndSupport() {
		registerByEmail("player@game.example");
		startInGame();
		assertTrue(shows(R.id.btnAttacheFacebook) && shows(R.id.btnInGameSupport));
		assertFalse(shows(R.id.btnFacebookClaim));
	}

	@Test
	public void userWithFacebookSeesSupportOnly() {
		startCydevan();
		// After signing in through login_button, the user sees support but neither the attach
		// button nor the claim button.
		click(R.id.login_button);
		startInGame();
		assertTrue(shows(R.id.btnInGameSupport));
		assertFalse(shows(R.id.btnAttacheFacebook) || shows(R.id.btnFacebookClaim));
	}

	@Test
	public void guestRegistersByEmailInGame() throws Exception {
		playAsGuest();
		String guestId = resultUser().getUserId();
		startInGame();
		click(R.id.btnInGameTransfer);
		assertEquals(string(R.string.register_guest_account),
				((TextView) activity.findViewById(R.id.txtRegistrationHeadText)).getText().toString());
		fillRegistration("guest@game.example", "secret1", "secret1");
		click(R.id.btnRegistrationContinue);
		CydevanUserModel user = resultUser();
		assertFalse(user.isGuest());
		// The id is unchanged, so the transfer turns the guest account itself into an email
		// account.
		assertEquals(guestId, user.getUserId());
		awaitTracked("\"gusr_sdk_email_true\"");
	}

	@Test
	public void backOnTheTransferScreenIsTrackedAndReturnsInGame() throws Exception {
		playAsGuest();
		startInGame();
		click(R.id.btnInGameTransfer);
		activity.onBackPressed();
		flush();
		awaitTracked("\"gusr_sdk_email_back\"");
		assertTrue(shows(R.id.btnInGameTransfer));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void transferScreenWorksAfterTheProcessWasRecreated() {
		playAsGuest();
		startInGame();
		click(R.id.btnInGameTransfer);
		Bundle saved = new Bundle();
		// Saves the state as Android would before the process ends.
		controller.saveInstanceState(saved);
		// A new process starts with the SDK's statics empty.
		CydevanSDK.init(new SDKSettings());
		CydevanSDK.setSession(null, null);
		CydevanSDK.setUser(null);
		CydevanFragmentManager.currentScreenType = null;
		// Rebuilt with the same intent and the saved bundle. The restored transfer screen must
		// work with the SDK's statics empty, and back must still reach the in-game screen.
		controller = Robolectric.buildActivity(CydevanActivity.class, activity.getIntent()).setup(saved);
		activity = controller.get();
		flush();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		flush();
		assertTrue(shows(R.id.btnInGameTransfer));
	}

	@Test
	public void guestTransferToATakenEmailShowsTheServerError() {
		registerByEmail("taken@game.example");
		// Clears the session both in preferences and in the SDK, so that playAsGuest signs in a
		// new guest.
		CydevanSessionHelper.deleteSession(activity.sharedPreferences);
		CydevanSDK.setSession(null, null);
		playAsGuest();
		startInGame();
		click(R.id.btnInGameTransfer);
		fillRegistration("taken@game.example", "secret1", "secret1");
		click(R.id.btnRegistrationContinue);
		assertFalse(activity.isFinishing());
		// The same server error maps to different advice here than on the registration screen.
		assertEquals(string(R.string.email_address_exists) + " / "
				+ string(R.string.please_register_guest_account_under_another_email_address), dialog());
	}

	@Test
	public void supportOpensAMailToTheSupportAddress() {
		registerByEmail("player@game.example");
		startInGame();
		click(R.id.btnInGameSupport);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The address comes from the settings passed to init.
		assertEquals("mailto:support@game.example", mail.getDataString());
		assertEquals(string(R.string.support_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(string(R.string.support_mail_body), mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noSupportMailHidesTheSupportButton() {
		// settings() with the support mail removed; init runs again before any screen starts.
		CydevanSDK.init(settings().setSupportMail(null));
		registerByEmail("player@game.example");
		startInGame();
		assertEquals(View.GONE, activity.findViewById(R.id.btnInGameSupport).getVisibility());
	}

	@Test
	public void facebookPageAndTwitterOpenTheConfiguredUrls() {
		playAsGuest();
		startInGame();
		click(R.id.btnInGameFacebook);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The URL comes from settings(), which this test leaves unchanged.
		assertEquals("https://facebook.com/game", page.getDataString());
		click(R.id.btnInGameTwitter);
		assertEquals("https://twitter.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void invalidOrMissingUrlsHideTheirButtons() {
		// A string that is not a URL and a null URL both hide their button.
		CydevanSDK.init(settings().setFacebookUrl("not a url").setTwitterUrl(null));
		playAsGuest();
		startInGame();
		assertEquals(View.GONE, activity.findViewById(R.id.btnInGameFacebook).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btnInGameTwitter).getVisibility());
	}

	@Test
	public void registeredUserLogsOutAtOnceAndBackCancels() {
		registerByEmail("player@game.example");
		startInGame();
		click(R.id.btnInGameLogout);
		// A registered user gets no confirmation dialog; the stored session is gone at once and
		// the start screen shows.
		assertNull(dialog());
		assertNull(CydevanSessionHelper.restoreSession(activity));
		assertTrue(shows(R.id.btnStartGuest));
		activity.onBackPressed();
		// Back on the start screen after logout finishes with CANCEL, which GameActivity reports
		// as a cancel.
		assertTrue(activity.isFinishing());
		assertEquals(CydevanActivity.CANCEL, shadowOf(activity).getResultCode());
	}

	@Test
	public void guestIsAskedBeforeLoggingOut() throws Exception {
		playAsGuest();
		startInGame();
		click(R.id.btnInGameLogout);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.are_you_sure), shadowOf(dialog).getTitle().toString());
		// The negative button keeps the session and the in-game screen; the tracked "no" confirms
		// the answer was handled.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		flush();
		awaitTracked("\"gusr_sdk_logout_no\"");
		assertNotNull(CydevanSessionHelper.restoreSession(activity));
		assertTrue(shows(R.id.btnInGameTransfer));

		click(R.id.btnInGameLogout);
		// The positive button deletes the session and returns to the start screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		flush();
		awaitTracked("\"gusr_sdk_logout_true\"");
		assertNull(CydevanSessionHelper.restoreSession(activity));
		assertTrue(shows(R.id.btnStartGuest));
	}
}
