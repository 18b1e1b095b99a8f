/*
 * Runs each form rule once on the registration screen and once on the guest-transfer screen,
 * expecting a local dialog and no request. It then checks UiHelper's password bounds directly.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rennovia.sdk.helper.UiHelper;

import org.junit.Test;

/** The registration and guest-transfer form rules, and UiHelper's password rule. */
public class FormRulesTest extends SdkTestBase {

	/** Fills the form, taps continue and returns the dialog's title; checks nothing was sent. */
	private String submit(String email, String password, String retype) {
		fillRegistration(email, password, retype);
		activity.findViewById(R.id.btnRegistrationContinue).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.llLoadingRegistration).getVisibility());
		flush();
		String dialog = dialog();
		// Keeps only the title; a dialog text without " / " would make indexOf return -1 and
		// substring throw.
		return dialog == null ? null : dialog.substring(0, dialog.indexOf(" / "));
	}

	private void assertRules() {
		// Each case breaks exactly one rule, so the dialog title names that rule: "player@" has no
		// domain, "abc12" has 5 characters, tooLong has 31 and "secret 1" contains a space.
		assertEquals(string(R.string.no_email), submit("", "secret1", "secret1"));
		assertEquals(string(R.string.invalid_email), submit("player@", "secret1", "secret1"));
		assertEquals(string(R.string.password_does_not_match), submit("a@b.example", "secret1", "secret2"));
		assertEquals(string(R.string.password_is_too_short), submit("a@b.example", "abc12", "abc12"));
		String tooLong = "a123456789b123456789c123456789d";
		assertEquals(string(R.string.password_is_too_long), submit("a@b.example", tooLong, tooLong));
		assertEquals(string(R.string.password_contains_invalid_characters), submit("a@b.example", "secret 1", "secret 1"));
	}

	@Test
	public void registrationFormRulesShowTheirDialogs() {
		startCydevan();
		click(R.id.btnStartRegistration);
		assertRules();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void guestTransferFormRulesShowTheirDialogs() {
		playAsGuest();
		startInGame();
		click(R.id.btnInGameTransfer);
		assertRules();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void passwordRuleBounds() {
		assertFalse(UiHelper.isPasswordValid("abc12"));
		assertTrue(UiHelper.isPasswordValid("abc123"));
		// 30 characters is the upper bound and passes; the next line adds one character and fails.
		assertTrue(UiHelper.isPasswordValid("a12345678901234567890123456789"));
		assertFalse(UiHelper.isPasswordValid("a123456789012345678901234567890"));
		assertTrue(UiHelper.isPasswordValid("!@#$%^&*+=-_?:;|"));
		assertFalse(UiHelper.isPasswordValid("abc 123"));
		assertFalse(UiHelper.isPasswordValid("abcäöü1"));
		assertFalse(UiHelper.isPasswordValid(null));
	}
}
