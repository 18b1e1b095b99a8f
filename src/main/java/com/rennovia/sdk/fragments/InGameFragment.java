/*
 * Shows the SDK's in-game account panel, which has a fixed header with logout and social-link
 * buttons and a content area rebuilt by refreshContent from the current user's state. Guests can
 * claim their account with a Facebook login, with Google+ (connect, fetch the token in
 * onConnected, then AsyncRegisterWithGoogle) or by opening the email transfer fragment. Registered
 * users without Facebook can attach it through AsyncAttacheFacebook. Each network task shows
 * llLoading, posts to the "user/" endpoint and then either updates the stored session and user and
 * calls refreshContent, or shows an error dialog. Logout clears the SDK and stored session,
 * empties the back stack and opens the start fragment.
 */
package com.rennovia.sdk.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.gson.Gson;
import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.R;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanApi.ResponseObject;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.helper.GoogleHelper;
import com.rennovia.sdk.helper.LogoutHelper;
import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.responses.ErrorResponse;
import com.rennovia.sdk.responses.SessionResponse;
import com.rennovia.sdk.sdk.CydevanSDK;

import java.util.Arrays;

/**
 * One instance is the click listener for every plain button and the Google+ connection listener,
 * so onClick and the connection callbacks all run on the main thread against the same fields.
 */
public class InGameFragment extends Fragment implements View.OnClickListener,
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	/**
	 * Overlay shared by all three async tasks: each shows it in onPreExecute and hides it in
	 * onPostExecute, so overlapping tasks hide it when the first one finishes.
	 */
	private View llLoading;
    /**
     * A new client is built each time the view is created and disconnected in onDestroyView;
     * claimWithGoogle's connect() leads to onConnected or onConnectionFailed.
     */
    private PlusClient mPlusClient;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing session is only logged; the view is still built, while registerWithEmail later
        // reads the session's token.
        CydevanSessionModel session = CydevanSDK.getSession(getActivity());
        if (session == null) {
            Log.e("CydevanSDK", "No Session!");
        }
        // The fragment is passed as both the connection callbacks and the failure listener, so a
        // connect() call ends in onConnected or onConnectionFailed below.
        mPlusClient = new PlusClient.Builder(getActivity(), this, this)
                .setActions("http://schemas.google.com/AddActivity", "http://schemas.google.com/BuyActivity")
                .setScopes("https://www.googleapis.com/auth/plus.login")
                .build();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View fragmentInGame = inflater.inflate(R.layout.cydevan_fragment_ingame, container, false);
        // initialize buttons
        Button btnLogout = fragmentInGame.findViewById(R.id.btnInGameLogout);
        ImageButton btnFacebook = fragmentInGame.findViewById(R.id.btnInGameFacebook);
        ImageButton btnTwitter = fragmentInGame.findViewById(R.id.btnInGameTwitter);
        llLoading = fragmentInGame.findViewById(R.id.llLoadingIngame);
        initLogoutButton(btnLogout);
        initFacebookButton(btnFacebook);
        initTwitterButton(btnTwitter);

        // Both logout helpers run on every view creation, after the Plus client exists, so each
        // claim attempt starts from a fresh login.
        LogoutHelper.logoutFacebookSession(getActivity());
        LogoutHelper.logoutGooglePlusConnection(mPlusClient);

        // The inflated root is passed in because getView() still returns null until onCreateView
        // has returned.
        refreshContent(fragmentInGame);

        return fragmentInGame;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view builds its own client, so a claim's connection ends with the view.
        mPlusClient.disconnect();
    }

    /**
     * Only failures with a resolution are handled, and unresolvable ones are dropped. The
     * resolution is started with RC_SIGN_IN so onActivityResult can recognise its result. If the
     * intent can't be sent, the client reconnects, which calls back into this method or
     * onConnected.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), RC_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                mPlusClient.disconnect();
                mPlusClient.connect();
            }
        }
    }

    /**
     * Runs after a successful connect and chains two tasks: the token is fetched in this task's
     * background step, and the registration task is started from its main-thread onPostExecute.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // fetch the Google access token off the main thread, then register with it
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... arg0) {
                // Runs on a worker thread because getting the token blocks; the loading overlay is
                // not shown until the next task starts.
                return GoogleHelper.getGoogleAccessToken(getActivity(), mPlusClient);
            }

            @Override
            public void onPostExecute(String accessToken) {
                new AsyncRegisterWithGoogle().execute(accessToken);
            }
        };

        asyncTask.execute();
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * Request code that ties the Google+ resolution started in onConnectionFailed to its result in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 9000;

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        if (responseCode == Activity.RESULT_OK && requestCode == RC_SIGN_IN) {
            // sign-in resolution succeeded, reconnect the client
            mPlusClient.disconnect();
            mPlusClient.connect();
            Log.e("TAG", "onFragmentResult RESULT_OK");
        }
        Session.getActiveSession().onActivityResult(getActivity(), requestCode, responseCode, intent);
    }

    @Override
	public void onClick(View v) {
        if (v.getId() == R.id.btnInGameTwitter) {
			openTwitterProfile();
		}
		else if (v.getId() == R.id.btnInGameFacebook) {
			openFacebookPage();
		}
		else if (v.getId() == R.id.btnInGameSupport) {
			writeSupportEmail();
        }
        else if (v.getId() == R.id.btnInGameLogout) {
            onLogoutButtonClicked();
        }
		// connect guest
		else if (v.getId() == R.id.btnInGameTransfer) {
            registerWithEmail();
		}
        else if (v.getId() == R.id.btnGoogleClaim) {
            claimWithGoogle();
        }
	}

    /**
     * Swaps a Facebook access token for a full account in place of the guest one, then saves the
     * returned session and user through handleAccountTransform.
     */
    private class AsyncRegisterWithFacebook extends AsyncTask<String, Void, ResponseObject> {

        @Override
        protected void onPreExecute() {
            llLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected ResponseObject doInBackground(String... params) {

            String accessToken = params[0];

            // send request to cydevan api
            CydevanApi api = new CydevanApi();
            // Runs on a worker thread; the body is built from the activity and the token, and the
            // returned type decides the branch in onPostExecute.
            return api.sendRequest(CydevanJSONObjects.getTransformFacebook(getActivity(), accessToken), "user/");
        }

        @Override
        protected void onPostExecute(ResponseObject result) {

            super.onPostExecute(result);
            llLoading.setVisibility(View.GONE);

            // Type 1 is success, type 0 is an error body parsed as ErrorResponse and type 2 shows
            // a generic retry message. Any other type only hides the loading view.
            switch (result.getType()) {
                case ResponseObject.TYPE_DATA: {
                    handleAccountTransform(result);
                    break;
                }
                case ResponseObject.TYPE_ERROR: {
                    Gson gson = new Gson();
                    // The error JSON is parsed with Gson so the dialog can show the server's own
                    // message.
                    ErrorResponse errorResponse = gson.fromJson(result.getJson().toString(), ErrorResponse.class);
                    SuperHelper.showErrorDialog(getActivity(), errorResponse);
                    break;
                }
                case ResponseObject.TYPE_FAIL: {
                    SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
                            getString(R.string.please_try_again));
                    break;
                }
            }
        }
    }

    /**
     * Same flow as the Facebook registration task, but the request body is built for a Google
     * token; it is started only from onConnected.
     */
    private class AsyncRegisterWithGoogle extends AsyncTask<String, Void, ResponseObject> {

        @Override
        protected void onPreExecute() {
            llLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected ResponseObject doInBackground(String... params) {

            String accessToken = params[0];

            // send request to cydevan api
            CydevanApi api = new CydevanApi();
            return api.sendRequest(CydevanJSONObjects.getTransformGoogle(getActivity(), accessToken), "user/");
        }

        @Override
        protected void onPostExecute(ResponseObject result) {

            super.onPostExecute(result);
            llLoading.setVisibility(View.GONE);

            switch (result.getType()) {
                case ResponseObject.TYPE_DATA: {
                    handleAccountTransform(result);
                    break;
                }
                case ResponseObject.TYPE_ERROR: {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(result.getJson().toString(), ErrorResponse.class);
                    SuperHelper.showErrorDialog(getActivity(), errorResponse);
                    break;
                }
                case ResponseObject.TYPE_FAIL: {
                    SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
                            getString(R.string.please_try_again));
                    break;
                }
            }
        }
    }

    /**
     * Links Facebook to an account that is already registered. On success no new session is
     * issued, so only the local Facebook flag is updated through handleAttachFacebook.
     */
    private class AsyncAttacheFacebook extends AsyncTask<String, Void, ResponseObject> {

        @Override
        protected void onPreExecute() {
            llLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected ResponseObject doInBackground(String... params) {

            String accessToken = params[0];

            // send request to cydevan api
            CydevanApi api = new CydevanApi();
            return api.sendRequest(CydevanJSONObjects.getAttacheFacebookObject(getActivity(), accessToken), "user/");
        }

        @Override
        protected void onPostExecute(ResponseObject result) {

            super.onPostExecute(result);
            llLoading.setVisibility(View.GONE);

            switch (result.getType()) {
                case ResponseObject.TYPE_DATA: {
                    handleAttachFacebook();
                    break;
                }
                case ResponseObject.TYPE_ERROR: {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(result.getJson().toString(), ErrorResponse.class);
                    SuperHelper.showErrorDialog(getActivity(), errorResponse);
                    break;
                }
                case ResponseObject.TYPE_FAIL: {
                    SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
                            getString(R.string.please_try_again));
                    break;
                }
            }
        }
    }

    /**
     * The three content states, each mapped by showContent to its own layout.
     */
    private enum ContentType {
        GUEST,
        FB_CONNECT,
        SUPPORT
    }

	/**
	 * Guest status is checked first, so a guest gets GUEST whatever their connections are. A
	 * registered user without Facebook gets FB_CONNECT, and one with Facebook gets SUPPORT. The
	 * call requires a current user from CydevanSDK.getUser().
	 */
	private void refreshContent(View v) {
		CydevanUserModel user = CydevanSDK.getUser();
		if (user.isGuest()) {
			Log.d("CydevanSDK", "user is guest");
			showContent(ContentType.GUEST, v);
		}
		else {
            if (!user.getConnections().hasFacebook()) {
				Log.d("CydevanSDK", "user is not yet connected to facebook");
				showContent(ContentType.FB_CONNECT, v);
			}
			else {
				Log.d("CydevanSDK", "user is fully registered");
				showContent(ContentType.SUPPORT,v);
			}
		}
	}

	/**
	 * Clearing the container first makes repeated refreshes, such as the ones after a claim or an
	 * attach, replace the content layout instead of stacking them.
	 */
	private void showContent(ContentType type, View v) {
		ViewGroup vg = v.findViewById(R.id.ingameContent);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// remove old layout
		vg.removeAllViews();
        switch (type) {
            case GUEST:
                createGuestView(inflater, vg);
                break;
            case FB_CONNECT:
                createFbConnectView(inflater, vg);
                break;
            case SUPPORT:
                createSupportView(inflater, vg);
                break;
        }
	}
	
	private void createGuestView(LayoutInflater inflater, ViewGroup parent) {
		// With attachToRoot true, inflate returns the parent, so the lookups below search the
		// whole container. They find the new buttons only because the container was emptied just
		// before.
		View v = inflater.inflate(R.layout.cydevan_fragment_ingame_guest, parent, true);
		// initialize button
		LoginButton btnFacebook = v.findViewById(R.id.btnFacebookClaim);
		Button btnGooglePlus = v.findViewById(R.id.btnGoogleClaim);
		Button btnStandardRegistration = v.findViewById(R.id.btnInGameTransfer);

        initFacebookClaimButton(btnFacebook);
        initGooglePlusClaimButton(btnGooglePlus);
        initEmailRegisterButton(btnStandardRegistration);
    }
	
	private void createFbConnectView(LayoutInflater inflater, ViewGroup parent) {
		View v = inflater.inflate(R.layout.cydevan_fragment_ingame_fbconnect, parent, true);
		// initizalize button
		LoginButton btnAttacheFacebook = v.findViewById(R.id.btnAttacheFacebook);
		Button btnSupport = v.findViewById(R.id.btnInGameSupport);
		
		initAttachFacebookButton(btnAttacheFacebook);
		initSupportButton(btnSupport);
	}
	
	private void createSupportView(LayoutInflater inflater, ViewGroup parent) {

		View v = inflater.inflate(R.layout.cydevan_fragment_ingame_support, parent, true);
		// initialize button
		Button btnSupport = v.findViewById(R.id.btnInGameSupport);
        initSupportButton(btnSupport);
	}

	private void initLogoutButton(Button btnLogout) {
		btnLogout.setOnClickListener(this);
	}

	/**
	 * Hiding the button means openFacebookPage can only be reached when the configured URL passes
	 * isUrlValid.
	 */
	private void initFacebookButton(ImageButton btnFacebook) {
		btnFacebook.setOnClickListener(this);
		// hide the button if no valid facebook url is set
		if (!SuperHelper.isUrlValid(CydevanSDK.getUrlFacebook())) {
			btnFacebook.setVisibility(View.GONE);
		}
	}
	
	private void initTwitterButton(ImageButton btnTwitter) {
		btnTwitter.setOnClickListener(this);
		// hide the button if no valid twitter url is set
		if (!SuperHelper.isUrlValid(CydevanSDK.getUrlTwitter())) {
			btnTwitter.setVisibility(View.GONE);
		}
	}

	/**
	 * Only a null address hides the button; any non-null string, even an empty one, keeps it
	 * visible.
	 */
	private void initSupportButton(Button btnSupport) {
		String mailSupport = CydevanSDK.getEmailSupport();
		btnSupport.setOnClickListener(this);
		// hide the button if no support email is set
		if (mailSupport == null) {
			btnSupport.setVisibility(View.GONE);
		}
	}
	
	/**
	 * setFragment(this) sends the login result to this fragment's onActivityResult, which forwards
	 * it to the Facebook Session. The custom listener calls super.onClick so the login still
	 * starts, and it adds the guest sign-in tracking event.
	 */
	private void initFacebookClaimButton(LoginButton btnFacebookClaim) {
		btnFacebookClaim.setReadPermissions(Arrays.asList("basic_info", "email"));
        btnFacebookClaim.setFragment(this);
		btnFacebookClaim.setApplicationId(CydevanSDK.getFacebookAppId());
        btnFacebookClaim.setOnClickListener(btnFacebookClaim.new LoginClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);
                TrackingHelper.getInstance().trackAction("gusr_sdk_fbsignin");
            }
        });
        btnFacebookClaim.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {

            @Override
            public void onUserInfoFetched(GraphUser user) {

                // The access token is read from the active session before the Facebook logout
                // helper runs, so the token string is already held by the task when the session is
                // closed. A null user starts no task and only logs.
                if (user != null) {
                    // get access token
                    Session session = Session.getActiveSession();
                    String accessToken = session.getAccessToken();
                    new AsyncRegisterWithFacebook().execute(accessToken);

                    LogoutHelper.logoutFacebookSession(getActivity());
                } else {
                    Log.d("CydevanSDK", "Facebook GraphUser is null. If this is unexpected, check that add your SDK signing key is added to your Facebook App settings.");
                }
            }
        });
    }

	private void initGooglePlusClaimButton(Button btnGoogle) {
		// initialize button
		btnGoogle.setOnClickListener(this);
	}
	
	private void initEmailRegisterButton(Button btnTransfer) {
		// initialize button
		btnTransfer.setOnClickListener(this);
	}

	/**
	 * Set up like the claim button, with the registered-user tracking key, but a fetched user
	 * starts AsyncAttacheFacebook instead of a registration.
	 */
	private void initAttachFacebookButton(LoginButton btnAttachFb) {
		// Enable Facebook
		btnAttachFb.setReadPermissions(Arrays.asList("basic_info", "email"));
        btnAttachFb.setFragment(this);
		btnAttachFb.setApplicationId(CydevanSDK.getFacebookAppId());
        btnAttachFb.setOnClickListener(btnAttachFb.new LoginClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);
                TrackingHelper.getInstance().trackAction("rusr_sdk_fbconnect");
            }
        });
        btnAttachFb.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {

            @Override
            public void onUserInfoFetched(GraphUser user) {

                if (user != null) {
                    // get access token
                    Session session = Session.getActiveSession();
                    String accessToken = session.getAccessToken();
                    new AsyncAttacheFacebook().execute(accessToken);

                    LogoutHelper.logoutFacebookSession(getActivity());
                } else {
                    Log.d("CydevanSDK", "Facebook GraphUser us null. If this is unexpected, check that add your SDK signing key is added to your Facebook App settings.");
                }
            }
        });
    }

	/**
	 * The tracking key depends on the user: a guest sends "gusr_sdk_fbpage" and a registered user
	 * sends "rusr_sdk_fbpage". Only the event is tracked before the page opens.
	 */
	private void openFacebookPage() {		
		CydevanUserModel user = CydevanSDK.getUser();
		String trackString = "rusr_sdk_fbpage";
		if (user.isGuest()) {
			trackString = "gusr_sdk_fbpage";
		}
		TrackingHelper.getInstance().trackAction(trackString);
		
		String facebookUrl = CydevanSDK.getUrlFacebook();
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
		startActivity(viewIntent);
	}
	
	/**
	 * Uses the same guest or registered choice of tracking key as openFacebookPage, with the
	 * Twitter URL instead.
	 */
	private void openTwitterProfile() {
		CydevanUserModel user = CydevanSDK.getUser();
		String trackString = "rusr_sdk_twitter";
		if (user.isGuest()) {
			trackString = "gusr_sdk_twitter";
		}
		TrackingHelper.getInstance().trackAction(trackString);
		
		String twitterUrl = CydevanSDK.getUrlTwitter();
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
        startActivity(viewIntent);
    }

	/**
	 * Always tracks with the registered-user key, since the support button appears only in the
	 * FB_CONNECT and SUPPORT layouts, which refreshContent shows only to non-guests.
	 */
	private void writeSupportEmail() {
		TrackingHelper.getInstance().trackAction("rusr_sdk_supp");
		String subject = getString(R.string.support_mail_subject);
		String body = getString(R.string.support_mail_body);
		SuperHelper.startEmailIntent(getActivity(), CydevanSDK.getEmailSupport(), subject, body);
	}

	/**
	 * Guests must confirm in a dialog, because the dialog text warns that their progress would be
	 * lost; registered users are logged out at once.
	 */
	private void onLogoutButtonClicked() {
		
		CydevanUserModel user = CydevanSDK.getUser();
		if (user.isGuest()) {
			TrackingHelper.getInstance().trackAction("gusr_sdk_logout");
			showTransferGuestAccountDialog();
		}
		else {
			TrackingHelper.getInstance().trackAction("rusr_sdk_logout");
			logout();
		}
	}	
	
	/**
	 * Sets the activity's loggedout flag, clears the SDK's session and user, and deletes the
	 * stored session. It then pops the whole back stack inclusively so that no in-game fragment
	 * stays underneath, and only then opens the start fragment.
	 */
	private void logout() {
        CydevanActivity cydevanAc = (CydevanActivity) getActivity();
        cydevanAc.loggedout = true;
        CydevanSDK.setSession(getActivity(), null);
        CydevanSDK.setUser(null);
        CydevanSessionHelper.deleteSession(cydevanAc.sharedPreferences);
        cydevanAc.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        CydevanFragmentManager.startStartFragment(cydevanAc);
	}

	/**
	 * The user null check guards only the tracking call; the current session must exist because
	 * its access token is passed to the transfer fragment.
	 */
	private void registerWithEmail() {
		CydevanUserModel user = CydevanSDK.getUser();
		if (user != null && user.isGuest()) {
			TrackingHelper.getInstance().trackAction("gusr_sdk_email");
		}	
		CydevanFragmentManager.startAccountTransferFragment(getActivity(), CydevanSDK.getSession(getActivity()).getAccessToken());
	}

    /**
     * connect() returns at once; the claim continues in onConnected, or in onConnectionFailed when
     * sign-in needs a resolution.
     */
    private void claimWithGoogle() {
        CydevanUserModel user = CydevanSDK.getUser();
        if (user.isGuest()) {
            TrackingHelper.getInstance().trackAction("gusr_sdk_gplsignin");
        }

        mPlusClient.connect();
    }
	
	/**
	 * Marks the in-memory user as connected to Facebook, saves it and redraws. Because hasFacebook
	 * is now true, refreshContent switches the FB_CONNECT layout to SUPPORT.
	 */
	private void handleAttachFacebook() {
		CydevanUserModel user = CydevanSDK.getUser();
		user.getConnections().setHasFacebook();
		CydevanSessionHelper.saveUser(getActivity(), user);
		CydevanSDK.setUser(user);
		refreshContent(getView());
	}
	
	/**
	 * Parses the response into a SessionResponse and builds a new session from its token and user
	 * ID, taking the user object straight from the server. Both are written to shared preferences
	 * and then set on CydevanSDK. The redraw then shows FB_CONNECT or SUPPORT according to the
	 * returned user.
	 */
	private void handleAccountTransform(ResponseObject response) {

		Gson gson = new Gson();
		SessionResponse sessionResponse = gson.fromJson(response.getJson().toString(), SessionResponse.class);
		// create new Session Model
		CydevanSessionModel session = new CydevanSessionModel(sessionResponse.result.accessToken, sessionResponse.result.userId);
		// new User Model
		CydevanUserModel user = sessionResponse.result.userData;

		// store session and user in shared preferences
		CydevanSessionHelper.saveSession(getActivity(), session);
		CydevanSessionHelper.saveUser(getActivity(), user);
		// store session and user to CydevanSDK
		CydevanSDK.setUser(user);
		CydevanSDK.setSession(getActivity(), session);
		// refresh layout
		refreshContent(getView());
	}

	/**
	 * The dialog can't be dismissed by back or an outside tap, so the guest must pick either
	 * logout or cancel.
	 */
	private void showTransferGuestAccountDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		
		alertDialogBuilder.setTitle(R.string.are_you_sure);
		alertDialogBuilder.setMessage(R.string.you_will_lose_all_your_progress_we_recommend_registering_your_guest_account_before_continuing)
		.setCancelable(false)
		.setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				TrackingHelper.getInstance().trackAction("gusr_sdk_logout_yes");
				// Repeats logout()'s steps in a slightly different order, with one tracking event
				// before them and another after the start fragment is opened.
				CydevanSDK.setSession(getActivity(), null);
				CydevanSDK.setUser(null);
				CydevanSessionHelper.deleteSession(((CydevanActivity) getActivity()).sharedPreferences);
				CydevanActivity cydevanAc = (CydevanActivity) getActivity();
				cydevanAc.loggedout = true;
                getActivity().getSupportFragmentManager()
						.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				CydevanFragmentManager.startStartFragment(cydevanAc);
				TrackingHelper.getInstance().trackAction("gusr_sdk_logout_true");
			}
		})
		.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Cancel only tracks the choice and closes the dialog, so the guest session stays
				// untouched.
				TrackingHelper.getInstance().trackAction("gusr_sdk_logout_no");
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		
		alertDialog.show();
	}
}
