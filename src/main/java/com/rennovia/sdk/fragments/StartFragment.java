/*
 * Shows the start screen and turns each login choice into either navigation through
 * CydevanFragmentManager or a background call to "auth/". Plain buttons route through onClick. The
 * Facebook LoginButton has its own click and user-info callbacks, and Google+ runs through the
 * PlusClient connection callbacks. The three login tasks share the pbLoading overlay and handle
 * responses the same way: error JSON goes to a dialog, data goes to
 * CydevanActivity.handleFinishResponse, and failure gives a retry dialog. mPlusClient is built per
 * view, connected only when the Google button is pressed, and disconnected in onDestroyView.
 */
package com.rennovia.sdk.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.PlusClient;
import com.google.gson.Gson;
import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.R;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.fragmentmanager.CydevanFragmentManager;
import com.rennovia.sdk.helper.GoogleHelper;
import com.rennovia.sdk.helper.LogoutHelper;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.responses.ErrorResponse;
import com.rennovia.sdk.sdk.CydevanSDK;

import java.util.Arrays;

import org.json.JSONObject;

/** 
 * This class handles the start screen where user can choose the desired login method.
 * The main options are Facebook, Google+, email login and guest.
 */
public class StartFragment 
	extends Fragment 
	implements View.OnClickListener,
			   GoogleApiClient.ConnectionCallbacks,
			   GoogleApiClient.OnConnectionFailedListener {
		
	/**
	 * Shared by all three login tasks, each of which shows it in onPreExecute and hides it first
	 * thing in onPostExecute.
	 */
	private LinearLayout pbLoading;
    PlusClient mPlusClient;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to recognise
     * the Google sign-in resolution.
     */
    private static final int RC_SIGN_IN = 0;
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	TrackingHelper.getInstance().trackAction("usr_welc_screen");
        View v = inflater.inflate(R.layout.cydevan_fragment_start, container, false);
        
        // Log out from Facebook.
        LogoutHelper.logoutFacebookSession(this.getActivity());
        
        // The plain buttons all use this fragment as listener and are told apart by view id in
        // onClick.
        TextView btnLogin = v.findViewById(R.id.btnStartLogin);
        btnLogin.setOnClickListener(this);
        
        TextView btnRegistration = v.findViewById(R.id.btnStartRegistration);
        btnRegistration.setOnClickListener(this);
        
        Button btnGuestLogin = v.findViewById(R.id.btnStartGuest);
        btnGuestLogin.setOnClickListener(this);
        
        Button btnGoogleLogin = v.findViewById(R.id.btnGoogleLogin);
        btnGoogleLogin.setOnClickListener(this);
        
        // Set up separately because the Facebook button uses its own listener classes instead of
        // the fragment's onClick.
        initFacebookButton(v);		
        
        // A zero value means nothing was configured, so the layout's default image or color stays
        // in place.
        if(CydevanSDK.getResStartBackground() != 0) {
	        ImageView ivBackground = v.findViewById(R.id.ivBackground);
	        ivBackground.setImageResource(CydevanSDK.getResStartBackground());
        }
        
        if(CydevanSDK.getStartBackgroundColor() != 0) {
	        LinearLayout llContentWrapper = v.findViewById(R.id.llStartContentWrapper);
	        // Cast to int because setBackgroundColor takes an int ARGB color.
	        llContentWrapper.setBackgroundColor((int) CydevanSDK.getStartBackgroundColor());
        }
  
        if(CydevanSDK.getResLogo() != 0) {
	        ImageView ivLogo = v.findViewById(R.id.ivLogo);
	        ivLogo.setImageResource(CydevanSDK.getResLogo());
        }
        
        pbLoading = v.findViewById(R.id.llStartLoading);
        pbLoading.setVisibility(View.GONE);
        
        // The fragment is both the connection and the failure callback. Building does not connect;
        // only loginWithGooglePlus calls connect.
        mPlusClient = new PlusClient.Builder(this.getActivity(), this, this)
        		.setActions("http://schemas.google.com/AddActivity", "http://schemas.google.com/BuyActivity")
        		.setScopes("https://www.googleapis.com/auth/plus.login")
        		.build();
        
        return v;
    }

    
    @Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each view builds its own client, so a login's connection ends with the view.
		mPlusClient.disconnect();
	}
    
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	    super.onActivityResult(requestCode, responseCode, intent);
	    
	    // Only a successful result for RC_SIGN_IN reconnects the Google client, so onConnected can
	    // fire and the login can go on after the resolution activity.
	    if (responseCode == Activity.RESULT_OK && requestCode == RC_SIGN_IN) {
	    	// If the error resolution was successful we should continue
	        mPlusClient.disconnect();
	        mPlusClient.connect();
	    }
        
	    // Every result is also passed to the active Facebook session. setFragment(this) sends the
	    // LoginButton's login result to this fragment, and this call is how that login completes.
	    Session.getActiveSession().onActivityResult(getActivity(), requestCode, responseCode, intent);
	}
    
	public void onClick(View v) {
		// The Facebook LoginButton never reaches this method because it has its own click
		// listener.
		if(v.getId() == R.id.btnStartGuest) {
			playNow();
		} else if(v.getId() == R.id.btnStartLogin) {
			loginWithEmail();
		} else if(v.getId() == R.id.btnStartRegistration) {
			registerWithEmail();
		} else if(v.getId() == R.id.btnGoogleLogin) {
			loginWithGooglePlus();
		}
	}
	
	private void initFacebookButton(View v) {
		LoginButton loginButton = v.findViewById(R.id.login_button);
        // Asks for the basic profile and email read permissions when the Facebook login starts.
        loginButton.setReadPermissions(Arrays.asList("basic_info", "email"));
        loginButton.setFragment(this);
        loginButton.setApplicationId(CydevanSDK.getFacebookAppId());
        
        // The subclass calls super.onClick so the LoginButton still performs its own login, and
        // adds only the tracking event.
        loginButton.setOnClickListener(loginButton.new LoginClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            super.onClick(arg0);
	            TrackingHelper.getInstance().trackAction("usr_welc_fb");
	        }        
	    });
        
        loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            @Override
            public void onUserInfoFetched(GraphUser user) {
                // With a fetched user, the active session's access token goes to
                // AsyncFacebookLogin. A null user only writes a debug log, and no server login
                // starts.
                if (user != null) {
                	String accessToken = Session.getActiveSession().getAccessToken();
        			new AsyncFacebookLogin().execute(accessToken);
                } else {
                    Log.d("CydevanSDK", "Facebook GraphUser is null. If this is unexpected, check that add your SDK signing key is added to your Facebook App settings.");
                }
            }
        });
	}
	
	private void registerWithEmail() {
		TrackingHelper.getInstance().trackAction("usr_welc_regs");
		CydevanSessionModel session = CydevanSDK.getSession(getActivity());
		CydevanUserModel user = CydevanSDK.getUser();
		// A guest with a stored session is sent to the account transfer screen with that session's
		// token instead of to a fresh registration.
		if(session != null && user != null && user.isGuest()) {
			CydevanFragmentManager.startAccountTransferFragment(this.getActivity(), session.getAccessToken());
		} else {
			CydevanFragmentManager.startRegistrationFragment(this.getActivity());
		}
	}
	
	private void loginWithEmail() {
		TrackingHelper.getInstance().trackAction("usr_welc_login");
		CydevanFragmentManager.startLoginFragment(this.getActivity());
	}
	
	private void loginWithGooglePlus() {
		TrackingHelper.getInstance().trackAction("usr_welc_gpl");
		mPlusClient.connect();
	}
	
	private void playNow() {
		CydevanActivity cydevanActivity = (CydevanActivity) getActivity();
		CydevanSessionModel session = CydevanSDK.getSession(getActivity());
		CydevanUserModel user = CydevanSDK.getUser();
		TrackingHelper.getInstance().trackAction("usr_welc_play");
		// An existing session and user finish the screen right away without any server call.
		if(session != null && user != null) {
			CydevanActivity.handleFinishResponse(cydevanActivity, session, user);
		} else {
			// This means that the user doesn't have an active session - then we get a new one.
			new AsyncGuestLogin().execute();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Connecting the client is the signal to fetch the Google token and log in with it.
		doGoogleLogin();
	}

	@Override
	public void onDisconnected() {}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	    // Without a resolution nothing happens, and the user stays on the start screen.
	    if (result.hasResolution()) {
	        try {
	            // The resolution activity's result comes back through onActivityResult with
	            // RC_SIGN_IN.
	            result.startResolutionForResult(getActivity(), RC_SIGN_IN);
	        } catch (IntentSender.SendIntentException e) {
	            // Error with resolution, try calling connect() again
	            mPlusClient.disconnect();
	            mPlusClient.connect();
	        }
	    }
	}
	
	public void doGoogleLogin() {
		// The token is fetched off the main thread in an anonymous task. Its onPostExecute then
		// starts AsyncGooglePlusLogin with the token and an empty refresh token, so two tasks run
		// back to back.
		new AsyncTask<String, String, String>() {
			protected String doInBackground(String... params) {
				return GoogleHelper.getGoogleAccessToken(StartFragment.this.getActivity(), mPlusClient);
			}
		    
			public void onPostExecute(String token) {
				new AsyncGooglePlusLogin().execute(token, "");
			}

		}.execute();
	}
	
	/**
	 * Make login with Facebook access token.
	 */
	private class AsyncFacebookLogin extends AsyncTask<String, Void, CydevanApi.ResponseObject> {
		
		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			// The caller must pass the access token as the first argument.
			String accessToken = args[0];
			
			JSONObject json = CydevanJSONObjects.getFacebookLoginObject(accessToken);
			CydevanApi cydevanApi = new CydevanApi();
			
            return cydevanApi.sendRequest(json, "auth/");
		}
		
		@Override
		protected void onPostExecute(CydevanApi.ResponseObject ro){
			super.onPostExecute(ro);
			try{
				pbLoading.setVisibility(View.GONE);
				// Type 2 shows a generic retry message; any other type just hides the overlay.
				switch(ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Facebook Error
						String jsonError = ro.getJson().toString();
						Gson gson = new Gson();
						ErrorResponse result = gson.fromJson(jsonError, ErrorResponse.class);
						
						SuperHelper.showErrorDialog(StartFragment.this.getActivity(), result);

						// The Facebook session is logged out after an error, just as onCreateView
						// does each time the screen is built.
						LogoutHelper.logoutFacebookSession(getActivity());
						
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						TrackingHelper.getInstance().trackAction("usr_fb_true");
						CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), ro);
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
								getString(R.string.please_try_again));
						break;
				}
				
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Make login with Google Plus access token.
	 */
	private class AsyncGooglePlusLogin  extends AsyncTask<String, Void, CydevanApi.ResponseObject> {
		
		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			String accessToken = args[0];
			// doGoogleLogin always passes an empty string here.
			String refreshToken = args[1];
			
			JSONObject json = CydevanJSONObjects.getGooglePlusLoginObject(accessToken, refreshToken);
			CydevanApi cydevanApi = new CydevanApi();
			
            return cydevanApi.sendRequest(json, "auth/");
		}
		
		@Override
		protected void onPostExecute(CydevanApi.ResponseObject ro){
			super.onPostExecute(ro);
			try{
				pbLoading.setVisibility(View.GONE);
				switch(ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Google Plus Error
						Gson gson = new Gson();
						ErrorResponse result = gson.fromJson(ro.getJson().toString(), ErrorResponse.class);
						
						SuperHelper.showErrorDialog(StartFragment.this.getActivity(), result);
						
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						TrackingHelper.getInstance().trackAction("usr_gpl_true");
						CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), ro);
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
								getString(R.string.please_try_again));
						break;
				}
				
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Make login as guest.
	 */
	private class AsyncGuestLogin extends AsyncTask<String, Void, CydevanApi.ResponseObject> {
		
		@Override
		protected void onPreExecute() {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected CydevanApi.ResponseObject doInBackground(String ...args) {
			CydevanApi cydevanApi = new CydevanApi();
			// The guest request takes no input from the screen; its JSON is built entirely by
			// CydevanJSONObjects.
			JSONObject json = CydevanJSONObjects.getGuestLoginObject();
			return cydevanApi.sendRequest(json, "auth/");
		}
		
		@Override
		protected void onPostExecute(CydevanApi.ResponseObject ro){
			super.onPostExecute(ro);
			try{
				pbLoading.setVisibility(View.GONE);
				switch(ro.getType()) {
					case CydevanApi.ResponseObject.TYPE_ERROR: // Guest login Error
						String jsonError = ro.getJson().toString();
						Gson gson = new Gson();
						ErrorResponse result = gson.fromJson(jsonError, ErrorResponse.class);
						
						SuperHelper.showErrorDialog(StartFragment.this.getActivity(), result);
						
						break;
					case CydevanApi.ResponseObject.TYPE_DATA: // Success
						// Unlike the Facebook and Google+ success paths, a guest login records no
						// tracking event here.
						CydevanActivity.handleFinishResponse((CydevanActivity) getActivity(), ro);
						break;
					case CydevanApi.ResponseObject.TYPE_FAIL:
						SuperHelper.showErrorDialog(getActivity(), getString(R.string.unknown_error),
								getString(R.string.please_try_again));
						break;
				}
				
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
