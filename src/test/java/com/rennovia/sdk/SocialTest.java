/*
 * Checks the SDK's Facebook and Google sign-in paths end to end against the stub server, whose
 * Facebook and Play Services classes sign in one fixed test user or account on a click. Tests
 * begin with the base class's helpers (guest, email registration), open the in-game screen to
 * claim or attach an account, and then compare three things: what the SDK holds in memory, what
 * CydevanSessionHelper restores from storage, and which buttons are visible. Other Facebook
 * players are created straight through CydevanApi so that an identity is already taken or a friend
 * exists.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.models.FacebookUserModel;
import com.rennovia.sdk.sdk.CydevanSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Facebook login, Google+ login, claim a guest, attach Facebook, invite, user info, friends, token. */
public class SocialTest extends SdkTestBase {

	/**
	 * LoginButton here always signs in Session.TEST_USER_ID, so repeated calls reach the same
	 * identity on the stub server.
	 */
	private CydevanUserModel facebookLogin() {
		startCydevan();
		click(R.id.login_button);
		return resultUser();
	}

	/** Another player who signed in with Facebook, straight through the API. */
	private void otherFacebookPlayer(String facebookId) {
		// The stub server splits the token on colons and takes the middle part as the Facebook id,
		// so "200002" creates an account with Facebook id 200002; the assert requires a data
		// response, not an error.
		assertEquals(CydevanApi.ResponseObject.TYPE_DATA, new CydevanApi().sendRequest(
				CydevanJSONObjects.getFacebookLoginObject("fbtest:" + facebookId + ":x"), "auth/").getType());
	}

	private boolean shows(int id) {
		View view = activity.findViewById(id);
		// A view missing from the current layout counts as not shown, as does one that is
		// INVISIBLE or GONE.
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	@Test
	public void facebookLoginFindsTheSameAccountAgain() throws Exception {
		CydevanUserModel first = facebookLogin();
		assertTrue(first.getConnections().hasFacebook());
		assertEquals(Session.TEST_USER_ID, first.getFacebookData().getId());
		awaitTracked("\"usr_fb_true\"");

		// Removing both the stored and the in-memory session makes the next start show the start
		// screen again instead of returning the remembered user.
		CydevanSessionHelper.deleteSession(activity.sharedPreferences);
		CydevanSDK.setSession(null, null);
		CydevanUserModel second = facebookLogin();
		// The stub server finds the existing account by Facebook id 100001, so the user id repeats
		// and the account is reported as not new.
		assertEquals(first.getUserId(), second.getUserId());
		assertFalse(second.isNew());
	}

	@Test
	public void googlePlusLogin() throws Exception {
		startCydevan();
		click(R.id.btnGoogleLogin);
		CydevanUserModel user = resultUser();
		assertTrue(user.getConnections().hasGooglePlus());
		assertFalse(user.isGuest());
		awaitTracked("\"usr_gpl_true\"");
	}

	@Test
	public void guestClaimsTheAccountWithFacebook() {
		playAsGuest();
		// Read from storage before the claim, so the claim can be shown to replace it.
		String guestToken = CydevanSessionHelper.restoreSession(activity).getAccessToken();
		startInGame();
		click(R.id.btnFacebookClaim);
		// The stub server drops the guest's old tokens on a claim and issues a new one; the SDK's
		// in-memory and stored sessions must both hold that new token.
		assertNotEquals(guestToken, CydevanSessionHelper.restoreSession(activity).getAccessToken());
		assertEquals(CydevanSDK.getSession(null).getAccessToken(), CydevanSessionHelper.restoreSession(activity).getAccessToken());
		assertTrue(CydevanSessionHelper.restoreUser(activity).getConnections().hasFacebook());
		assertFalse(CydevanSDK.getUser().isGuest());
		assertTrue(shows(R.id.btnInGameSupport));
		assertFalse(shows(R.id.btnFacebookClaim) || shows(R.id.btnAttacheFacebook));
	}

	@Test
	public void guestClaimsTheAccountWithGooglePlus() {
		playAsGuest();
		startInGame();
		click(R.id.btnGoogleClaim);
		assertTrue(CydevanSessionHelper.restoreUser(activity).getConnections().hasGooglePlus());
		assertFalse(CydevanSDK.getUser().isGuest());
		// A Google claim leaves no Facebook connection, so the attach-Facebook button still shows,
		// unlike after a Facebook claim.
		assertTrue(shows(R.id.btnAttacheFacebook));
	}

	@Test
	public void claimingWithAFacebookAccountInUseShowsTheError() {
		// Takes Facebook id 100001 first, so the guest's claim with the same user is refused
		// (subcode 1306 on the stub server) and the guest stays a guest.
		otherFacebookPlayer(Session.TEST_USER_ID);
		playAsGuest();
		startInGame();
		click(R.id.btnFacebookClaim);
		assertEquals(string(R.string.facebook_already_connected) + " / "
				+ string(R.string.facebook_is_already_connceted_for_this_game), dialog());
		assertTrue(CydevanSDK.getUser().isGuest());
	}

	@Test
	public void registeredUserAttachesFacebook() {
		registerByEmail("player@game.example");
		startInGame();
		// The email account has no Facebook id yet and 100001 is free, so the stub server accepts
		// the attach.
		click(R.id.btnAttacheFacebook);
		assertTrue(CydevanSDK.getUser().getConnections().hasFacebook());
		assertTrue(CydevanSessionHelper.restoreUser(activity).getConnections().hasFacebook());
		assertTrue(shows(R.id.btnInGameSupport));
		assertFalse(shows(R.id.btnAttacheFacebook));
	}

	@Test
	public void inviteFriendsShowsTheRequestsDialogOnlyWithAnOpenSession() {
		// Before any Facebook login there is no active session (the base setup clears it), so no
		// dialog may open.
		CydevanSDK.startInviteFriendsDialog(host);
		assertNull(ShadowDialog.getLatestDialog());
		facebookLogin();
		CydevanSDK.startInviteFriendsDialog(host);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The WebDialog in stubs is a plain Dialog, so ShadowDialog records it.
		assertTrue(dialog instanceof WebDialog && dialog.isShowing());
	}

	@Test
	public void userInfoFriendsAndTokenReachTheirListeners() {
		// Another account with Facebook id 200002 exists before this user logs in, so the stub
		// server, which lists every other account that has a Facebook id, returns exactly that one
		// friend.
		otherFacebookPlayer("200002");
		String userId = facebookLogin().getUserId();
		final List<Object> heard = new ArrayList<Object>();
		// The listeners are checked only after the flush below, which runs the SDK's queued work.
		CydevanSDK.getUserInfo(new CydevanSDK.OnUserInfoFetchedListener() {
			public void onFinished(CydevanUserModel user) {
				heard.add(user.getUserId());
			}
		});
		CydevanSDK.getFacebookFriends(new CydevanSDK.OnFacebookFriendsFetchedListener() {
			public void onFinished(ArrayList<FacebookUserModel> list) {
				heard.add(list.size() + " friend " + list.get(0).id);
			}
		});
		CydevanSDK.getFacebookAccessToken(new CydevanSDK.OnFacebookAccessTokenFetchedListener() {
			public void onFinished(String token) {
				heard.add(token);
			}
		});
		flush();
		assertTrue(heard.contains(userId));
		assertTrue(heard.contains("1 friend 200002"));
		// The stub server returns the Facebook token stored at login, which is the active
		// session's token.
		assertTrue(heard.contains(Session.getActiveSession().getAccessToken()));
		// Three entries and no more means each listener ran exactly once.
		assertEquals(3, heard.size());
	}
}
