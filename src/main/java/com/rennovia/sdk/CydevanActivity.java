/*
 * Runs the SDK's full-screen sign-in screen and hands a session and user back to the activity that
 * started it. onCreate restores saved SDK settings, checks the developer configuration and loads
 * the stored session and user into CydevanSDK. It then either returns at once with that stored
 * login or shows the start or in-game fragment. Fragments end the flow through
 * handleFinishResponse, which leads to returnSessionResult: it stores the pair, tracks the login,
 * puts both into the result Intent with RESULT_OK and finishes. The tracking queue is written to
 * sharedPreferences in onPause, then read back and sent in onResume.
 */
package com.rennovia.sdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.Session;
import com.google.gson.Gson;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.fragments.AccountTransferFragment;
import com.rennovia.sdk.fragments.ICydevanFragment;
import com.rennovia.sdk.fragments.InGameFragment;
import com.rennovia.sdk.fragments.LoginFragment;
import com.rennovia.sdk.fragments.RegistrationFragment;
import com.rennovia.sdk.fragments.StartFragment;
import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.logging.CustomLog;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.responses.SessionResponse;
import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

public class CydevanActivity extends FragmentActivity {

	/**
	 * Extra keys under which returnSessionResult puts the session and the user into the result
	 * Intent.
	 */
	public static final String RESULT_SESSION = "result_session";
	public static final String RESULT_USER = "result_user";

	/**
	 * Result code set by returnCancelResult; it differs from the platform's RESULT_OK (-1) and
	 * RESULT_CANCELED (0), so callers can tell this cancel apart.
	 */
	public static final int CANCEL = -10;

	public static final int REQUEST_INGAME = 20;
	public static final int REQUEST_SESSION = 21;

	/**
	 * When true, pressing back on the last back-stack entry returns CANCEL to the caller instead
	 * of just finishing with tracking.
	 */
	public boolean loggedout = false;

	/**
	 * Values of the "startType" intent extra read in onCreate; a launch without the extra is
	 * treated as START_TYPE_NORMAL.
	 */
	public static final int START_TYPE_NORMAL = 1;
	public static final int START_TYPE_IN_GAME = 2;

	/**
	 * Holds the persisted tracking queue; assigned in onCreate, which runs before the onPause and
	 * onResume that use it.
	 */
	public SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cydevan_activity_start);

		sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);

		// Counterpart of onSaveInstanceState. After the process was re-created the SDK statics are
		// empty, so the settings saved there are loaded before anything reads them.
		if (savedInstanceState != null) {
			CydevanSDK.init((SDKSettings)savedInstanceState.getSerializable(SDKSettings.class.getName()));
		}

		checkDeveloperInitData();

		// Must run before CydevanSDK.getSession/getUser below, which read what this stores.
		restoreSessionData();

		ImageView ivBackground = findViewById(R.id.ivStandardBackground);
		// A zero resource id here is only warned about by checkDeveloperInitData.
		ivBackground.setImageResource(CydevanSDK.getResDefaultBackground());

		// Sends the tracking events queued before this screen opened.
		TrackingHelper.sendTrackingQueue();

		// On re-creation the fragment manager restores the fragments itself.
		if (savedInstanceState == null) {

			// Both values come from what restoreSessionData just loaded from storage, so they are
			// non-null only after an earlier login was saved.
			CydevanSessionModel session = CydevanSDK.getSession(getApplicationContext());
			CydevanUserModel user = CydevanSDK.getUser();

            int startType = getIntent().getIntExtra("startType", START_TYPE_NORMAL);

            // A startType matching neither case shows no fragment and tracks nothing.
            switch (startType) {
                case START_TYPE_NORMAL:

                    // A stored login skips the UI entirely: the activity returns RESULT_OK with
                    // that pair and finishes.
                    if (session != null && user != null) {
                        returnSessionResult(session, user);
                    } else {
                        CydevanFragmentManager.startStartFragment(this);
                    }

                    TrackingHelper.getInstance().trackAction("sdk_open");
                    break;
                case START_TYPE_IN_GAME:
                    // The in-game fragment is shown whether or not anyone is logged in; only the
                    // tracked action differs, with "rusr" for a registered user and "gusr"
                    // otherwise.
                    CydevanFragmentManager.startInGameFragment(this);

                    if (session != null && user != null && !user.isGuest()) {
                        TrackingHelper.getInstance().trackAction("rusr_sdk_open");
                    } else {
                        TrackingHelper.getInstance().trackAction("gusr_sdk_open");
                    }

                    break;
            }
        }
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
        // onCreate casts this entry back to SDKSettings, so the settings object must be
        // Serializable and stored under the same key.
        savedInstanceState.putSerializable(SDKSettings.class.getName(), CydevanSDK.getSettings());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// forward the result to the visible start or in-game fragment
		Fragment startFragment = getSupportFragmentManager().findFragmentByTag(StartFragment.class.toString());
		// Only a fragment that is currently visible receives the result; a hidden one is skipped.
		if (startFragment != null && startFragment.isVisible()) {
			startFragment.onActivityResult(requestCode, resultCode, data);
		}

		Fragment ingameFragment = getSupportFragmentManager().findFragmentByTag(InGameFragment.class.toString());
		if (ingameFragment != null && ingameFragment.isVisible()) {
			ingameFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {

		// The branches are exclusive, so at most one fragment is told about the back press,
		// checked in this order.
		if (isFragmentVisible(RegistrationFragment.class)) {
			notifyAboutBackButton(RegistrationFragment.class);
		} else if (isFragmentVisible(LoginFragment.class)) {
			notifyAboutBackButton(LoginFragment.class);
		} else if (isFragmentVisible(AccountTransferFragment.class)) {
			notifyAboutBackButton(AccountTransferFragment.class);
		}

		// A count of 1 means the bottom fragment is showing, so this back press leaves the SDK
		// rather than popping a fragment.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

			if (loggedout) {
				returnCancelResult();
			} else {

				CydevanUserModel user = CydevanSDK.getUser();
				if (user != null) {
					String trackAction = user.isGuest() ? "gusr_sdk_close" :
							"rusr_sdk_close";
					TrackingHelper.getInstance().trackAction(trackAction);
				}

				finish();
			}
		}
		// Runs in every case; with more than one entry it pops the top fragment.
		super.onBackPressed();
	}

	@Override
	public void onPause() {

		super.onPause();

		// Keeps queued tracking events if the process is killed while paused.
		TrackingHelper.saveQueueToDisk(sharedPreferences);
	}

	@Override
	public void onResume() {

		super.onResume();

		// The queue is restored before sending, so events saved in onPause are sent too.
		TrackingHelper.restoreQueueFromDisk(sharedPreferences);
		TrackingHelper.sendTrackingQueue();
	}

	/**
	 * Fragments are tagged with Class.toString(), e.g. "class
	 * com.rennovia.sdk.fragments.LoginFragment", so they must be added under that same tag.
	 */
	private Fragment findFragmentByClass(Class fragmentClass) {
		String tag = fragmentClass.toString();
		return getSupportFragmentManager().findFragmentByTag(tag);
	}

	private boolean isFragmentVisible(Class fragmentClass) {
		Fragment fragment = findFragmentByClass(fragmentClass);
		// False both when no fragment has this tag and when it exists but is hidden or detached.
		return fragment != null && fragment.isVisible();
	}

	private void notifyAboutBackButton(Class fragmentClass) {
		// Callers check visibility first, so the fragment exists here. It must implement
		// ICydevanFragment or the cast throws.
		ICydevanFragment fragment = (ICydevanFragment) findFragmentByClass(fragmentClass);
		fragment.onBackButton();
	}

	/**
	 * Only a missing API key closes the activity; every other check just logs, as a warning when a
	 * value is absent (null, or a resource id or color of 0) and as an error when a value is
	 * present but fails validation.
	 */
	private void checkDeveloperInitData() {

		if (CydevanSDK.getApiKey() == null) {
			CustomLog.e("APIKEY is missing, SDK gets closed.");
			finish();
		}

		if (CydevanSDK.getResStartBackground() == 0) {
			CustomLog.w("startbackground image is missing");
		}

		if (CydevanSDK.getResLogo() == 0) {
			CustomLog.w("game logo is missing");
		}

		if (CydevanSDK.getResDefaultBackground() == 0) {
			CustomLog.w("defaultbackground image is missing");
		}

		if (CydevanSDK.getStartBackgroundColor() == 0) {
			CustomLog.w("start transparent image is missing");
        }

		if (CydevanSDK.getUrlTwitter() == null) {
			CustomLog.w("twitter url is missing");
		} else if (!SuperHelper.isUrlValid(CydevanSDK.getUrlTwitter())) {
			CustomLog.e("twitter url is invalid");
		}

		if (CydevanSDK.getEmailSupport() == null) {
			CustomLog.w("support email is missing");
		} else if (!SuperHelper.isEmailValid(CydevanSDK.getEmailSupport())) {
			CustomLog.e("support email is invalid");
		}

		if (CydevanSDK.getUrlFacebook() == null) {
			CustomLog.w("facebook url is missing");
		} else if (!SuperHelper.isUrlValid(CydevanSDK.getUrlFacebook())) {
			CustomLog.e("facebook url is invalid");
		}

		if (CydevanSDK.getFacebookAppId() == null) {
			CustomLog.w("facebook app id is missing");
		}
	}

	/**
	 * Loads the persisted session and user into the CydevanSDK statics, then creates a Facebook
	 * Session with the configured app id and makes it the active one.
	 */
	private void restoreSessionData() {

		CydevanSDK.setSession(getApplication(), CydevanSessionHelper.restoreSession(getApplicationContext()));
		CydevanSDK.setUser(CydevanSessionHelper.restoreUser(getApplicationContext()));

		// set up the active facebook session with the configured app id
		Session fbSession = new Session.Builder(getBaseContext())
				.setApplicationId(CydevanSDK.getFacebookAppId()).build();
		Session.setActiveSession(fbSession);
	}

	/**
	 * Parses the reply with Gson into a SessionResponse, builds the session from
	 * result.accessToken and result.userId, and takes result.userData as the user. Any exception
	 * is caught and yields false. For example, an error reply {"error":{...}} leaves result.result
	 * null, the field access throws, and the method returns false. True only means the pair was
	 * handed on; the overload catches its own failures.
	 */
	public static boolean handleFinishResponse(CydevanActivity activity, CydevanApi.ResponseObject response) {

		if (activity != null) {
			try {

				Gson gson = new Gson();
				SessionResponse result = gson.fromJson(response.getJson().toString(),
                        SessionResponse.class);

				CydevanSessionModel session = new CydevanSessionModel(result.result.accessToken,
                        result.result.userId);

				CydevanUserModel user = result.result.userData;

				handleFinishResponse(activity, session, user);

				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.e("Debug", "activity is null");
		}

		return false;

	}

	/**
	 * On any exception from returnSessionResult, such as a null user, it shows the generic error
	 * dialog instead of finishing, so the user stays on the current screen.
	 */
	public static void handleFinishResponse(CydevanActivity activity, CydevanSessionModel session, CydevanUserModel user) {

		if (activity != null) {
			try {

				activity.returnSessionResult(session, user);

			} catch (Exception e) {
				e.printStackTrace();
				SuperHelper.showErrorDialog(activity, activity.getString(R.string.unknown_error),
						activity.getString(R.string.please_try_again));
			}
		} else {
			Log.e("Debug", "activity is null");
		}

	}

	/**
	 * Order matters: the pair is persisted and set on CydevanSDK before tracking and finishing, so
	 * the next onCreate finds it. Guests are tracked as a login; registered users as a
	 * registration when new, otherwise as a login. A null user throws at isGuest().
	 */
	public void returnSessionResult(CydevanSessionModel session, CydevanUserModel user) {

		CydevanSessionHelper.saveSession(getApplicationContext(), session);
		CydevanSessionHelper.saveUser(getApplicationContext(), user);

		CydevanSDK.setSession(getApplicationContext(), session);
		CydevanSDK.setUser(user);

		if (user.isGuest()) {
			TrackingHelper.getInstance().trackAction("gusr_game_true");
			TrackingHelper.getInstance().trackLogin(user);
		} else {

			TrackingHelper.getInstance().trackAction("rusr_game_true");

			if (user.isNew()) {
				TrackingHelper.getInstance().trackRegistration(user);
			} else {
				TrackingHelper.getInstance().trackLogin(user);
            }

        }

		Intent intent = new Intent();
		intent.putExtra(RESULT_SESSION, session);
		intent.putExtra(RESULT_USER, user);
		// The caller receives RESULT_OK with both objects as extras under RESULT_SESSION and
		// RESULT_USER.
		setResult(RESULT_OK, intent);
		finish();
	}

	public void returnCancelResult() {

		// Sets CANCEL with no data Intent.
		setResult(CANCEL);
		finish();
	}

}
