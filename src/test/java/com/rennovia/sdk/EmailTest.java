/*
 * Drives the email screens through CydevanActivity against the stub server. Accounts are created
 * directly through CydevanApi; then each test opens a screen, types, taps and checks one of three
 * things: the returned user, the dialog's "title / message" text, or what was tracked.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.models.CydevanUserModel;

import org.junit.Test;

/** Register, log in, reset password, back on the email screens. */
public class EmailTest extends SdkTestBase {

	/**
	 * Bypasses the UI so that an account exists before the screen under test opens; a reply that
	 * is not data fails the test right here.
	 */
	private void createAccount(String email, String password) {
		assertEquals(CydevanApi.ResponseObject.TYPE_DATA, new CydevanApi()
				.sendRequest(CydevanJSONObjects.getRegistrationJSONObject(email, password), "auth/").getType());
	}

	/**
	 * Stops before tapping continue, so each test picks the button itself.
	 */
	private void openLogin(String email, String password) {
		startCydevan();
		click(R.id.btnStartLogin);
		type(R.id.etLoginEmail, email);
		type(R.id.etLoginPassword, password);
	}

	@Test
	public void registerByEmailReturnsANewUser() throws Exception {
		registerByEmail("new@player.example");
		CydevanUserModel user = resultUser();
		assertFalse(user.isGuest());
		assertTrue(user.isNew());
		// Waits for the tracked action name and then for a tracking entry beginning with "game/reg
		// {".
		awaitTracked("\"usr_reg_true\"");
		awaitTracked("game/reg {");
	}

	@Test
	public void registeringATakenEmailShowsTheServerError() {
		createAccount("taken@player.example", "secret1");
		registerByEmail("taken@player.example");
		// An error keeps the activity open, so the player can try again.
		assertFalse(activity.isFinishing());
		assertEquals(string(R.string.email_address_exists) + " / "
				+ string(R.string.please_login_with_this_email_address_or_try_another), dialog());
	}

	@Test
	public void logInByEmail() {
		createAccount("known@player.example", "secret1");
		openLogin("known@player.example", "secret1");
		click(R.id.btnLoginContinue);
		CydevanUserModel user = resultUser();
		assertFalse(user.isGuest());
		assertFalse(user.isNew());
	}

	@Test
	public void wrongPasswordAndUnknownEmailShowTheirErrors() {
		createAccount("known@player.example", "secret1");
		openLogin("known@player.example", "wrong12");
		click(R.id.btnLoginContinue);
		assertFalse(activity.isFinishing());
		assertEquals(string(R.string.invalid_password) + " / "
				+ string(R.string.please_enter_a_valid_password_and_try_again), dialog());

		// The same screen is reused and only the email changes; the wrong password stays, and the
		// unknown-account error replaces the earlier one.
		type(R.id.etLoginEmail, "nobody@player.example");
		click(R.id.btnLoginContinue);
		assertEquals(string(R.string.account_not_found) + " / "
				+ string(R.string.please_check_the_details_and_try_again), dialog());
	}

	@Test
	public void resetPasswordFromTheLoginScreen() {
		createAccount("forgot@player.example", "secret1");
		// The password stays empty because the reset screen reads only the email.
		openLogin("forgot@player.example", "");
		click(R.id.btnLoginResetPassword);
		assertEquals("forgot@player.example",
				((TextView) activity.findViewById(R.id.etForgotPasswordEmail)).getText().toString());
		click(R.id.btnForgotPasswordReset);
		// The stub server records each address it was asked to reset.
		assertEquals("[forgot@player.example]", server.passwordResets.toString());
		assertEquals(string(R.string.email_has_been_sent) + " / "
				+ string(R.string.please_check_your_email_for_the_reset_link_donxt_forget_your_spam_folder), dialog());

		type(R.id.etForgotPasswordEmail, "nobody@player.example");
		click(R.id.btnForgotPasswordReset);
		assertEquals(string(R.string.email_does_not_exist) + " / "
				+ string(R.string.please_check_the_email_address_and_try_again), dialog());
	}

	@Test
	public void backOnRegistrationAndLoginIsTrackedAndReturnsToStart() throws Exception {
		startCydevan();
		click(R.id.btnStartRegistration);
		// CydevanActivity tells the screen first, which tracks usr_reg_back, and then returns to
		// the start screen.
		activity.onBackPressed();
		flush();
		awaitTracked("\"usr_reg_back\"");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStartGuest).getVisibility());

		click(R.id.btnStartLogin);
		activity.onBackPressed();
		flush();
		awaitTracked("\"usr_login_back\"");
		// Back on a screen opened from the start screen does not finish the activity.
		assertFalse(activity.isFinishing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStartGuest).getVisibility());
	}
}
