/*
 * Static facade for the SDK. init copies settings from an SDKSettings object into static fields,
 * and the getters expose them. The class also keeps the current session and user, with the session
 * persisted through CydevanSessionHelper. It supplies the device and app details that
 * TrackingHelper puts in its payloads, and it launches CydevanActivity for a result. The Facebook
 * friends and user info calls first get a Facebook access token, either from the active Facebook
 * session or from the server, and then run an AsyncTask against the "user/" endpoint. Each task
 * calls its listener from onPostExecute, and only when the reply has TYPE_DATA.
 */
package com.rennovia.sdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.api.CydevanApi.ResponseObject;
import com.rennovia.sdk.api.CydevanJSONObjects;
import com.rennovia.sdk.helper.CydevanSessionHelper;
import com.rennovia.sdk.helper.SuperHelper;
import com.rennovia.sdk.models.FacebookUserModel;
import com.rennovia.sdk.models.CydevanSessionModel;
import com.rennovia.sdk.models.CydevanUserModel;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class CydevanSDK{

    /**
     * Left null unless assigned. getSdkVersion then falls back to "1.3.0".
     */
    public static String SDK_VERSION;
    
    
    /** Use the init method and enter the SDKSettings object**/
    public static void init(SDKSettings builder){
        // Copies each value, so later changes to the builder do not reach these fields. The
        // builder itself is kept for getSettings. trackingUrl is read through a getter because
        // that field is private in SDKSettings.
        apiKey = builder.apiKey;
        urlGoogle = builder.urlGoogle;
        emailSupport = builder.emailSupport;
        urlFacebook = builder.urlFacebook;
        urlTwitter = builder.urlTwitter;
        resStartBackground = builder.resStartBackground;
        resDefaultBackground = builder.resDefaultBackground;
        resLogo = builder.resLogo;
        fbAppId = builder.facebookAppId;
        startBackgroundColor = builder.startBackgroundColor;
        trackingUrl = builder.getTrackingUrl();
        settings = builder;
    }
    
    /*
     * instance of the settings
     */
    private static SDKSettings settings;
    
    /**
     * Returns null until init has run.
     */
    public static SDKSettings getSettings(){
    	return settings;
    }
    
    /*
     * static resources
     */
    private static int resStartBackground = 0;
    /**
     * Resource ids and the color stay 0 until init copies them from the settings.
     */
    private static int resDefaultBackground = 0;
    private static int resLogo = 0;
    private static int startBackgroundColor = 0;
    
    /**
     * Stays "" before init, which TrackingHelper joins into its URLs as an empty segment.
     */
    private static String trackingUrl = ""; 
    
    
    public static int getResStartBackground(){
    	return resStartBackground;
    }
    
    public static int getResDefaultBackground(){
    	return resDefaultBackground;
    }
    
    public static int getResLogo(){
    	return resLogo;
    }
    
    public static float getStartBackgroundColor(){
    	return startBackgroundColor;
    }
    
    /** store current cydevan session (start data)**/
    private static CydevanSessionModel session = null;
    /** stores currently logged in user**/
    private static CydevanUserModel user = null;

    /**
     * The value is saved to storage only when both the context and the value are non-null. The
     * in-memory session is set in every case, so passing null clears memory but leaves the stored
     * copy.
     */
    public static void setSession(Context context, CydevanSessionModel value) {
        if (context != null && value != null) {
            CydevanSessionHelper.saveSession(context, value);
        }
        session = value;
    }

    public static void setUser(CydevanUserModel value) {
        user = value;
    }

    /**
     * On first use with a context, loads the saved session. With a null context and nothing in
     * memory, the result is null.
     */
    public static CydevanSessionModel getSession(Context context) {
        if (session == null && context != null) {
            session = CydevanSessionHelper.restoreSession(context);
        }
        return session;
    }

    /**
     * Kept only in memory and null until setUser is called. TrackingHelper reads it for the guid
     * of error and action events.
     */
    public static CydevanUserModel getUser() {
        return user;
    }
    
    
    
    /******************
     *** Api
     ******************/

    /** API calls **/
    private static String apiKey = null;
    /** social links **/
    private static String urlFacebook = null;
    private static String urlTwitter = null;
    private static String urlGoogle = null;
    private static String emailSupport = null;
    private static String fbAppId = "";

    /**
     * Like the other config getters, returns null until init, or whatever the settings left unset.
     */
    public static String getApiKey() {
        return apiKey;
    }
    
    /**
     * Returns the same field as getUrlGoogle.
     */
    public static String getGooglePlusUrl(){
    	return urlGoogle;
    }

    public static String getUrlFacebook() {
        return urlFacebook;
    }

    public static String getUrlTwitter() {
        return urlTwitter;
    }

    public static String getUrlGoogle() {
        return urlGoogle;
    }

    public static String getEmailSupport() {
        return emailSupport;
    }

    public static String getFacebookAppId() {
        return fbAppId;
    }
    
    /**
     * Start Cydevan. 
     * This waits for result
     * @param thisActivity
     */
    public static void startCydevan(Activity thisActivity){
    	// Package name and app version are captured only here. Until startCydevan runs,
    	// getPackageName and getAppVersion return empty strings, so tracking sent earlier has an
    	// empty app_ver.
    	PACKAGE_NAME = thisActivity.getPackageName();
    	APP_VERSION = SuperHelper.getAppVersionName(thisActivity);
    	// The activity's result comes back to the caller's onActivityResult with REQUEST_SESSION
    	// as the request code.
    	Intent intent = new Intent(thisActivity, CydevanActivity.class);
    	intent.putExtra("startType", CydevanActivity.START_TYPE_NORMAL);
    	thisActivity.startActivityForResult(intent, CydevanActivity.REQUEST_SESSION);
    }
    
    /**
     * Unlike startCydevan, this does not capture the package name or app version. The result
     * returns with REQUEST_INGAME.
     */
    public static void startInGameScreen(Activity thisActivity) {
        Intent intent = new Intent(thisActivity, CydevanActivity.class);
        intent.putExtra("startType", CydevanActivity.START_TYPE_IN_GAME);
        thisActivity.startActivityForResult(intent, CydevanActivity.REQUEST_INGAME);
    }
    
    /**
     * Start the default facebook dialog to invite friends
     * @param activity the activity which started
     */
    public static void startInviteFriendsDialog(Activity activity){
        // Does nothing unless a Facebook session is open.
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            Bundle parameters = new Bundle();
            parameters.putString("method", "apprequests");
            WebDialog.RequestsDialogBuilder dialogBuilder = new WebDialog.RequestsDialogBuilder(activity,session,parameters);
            // Message and title are fixed strings.
            dialogBuilder.setMessage("Your message");
            dialogBuilder.setTitle("Title for the web dialog");
            WebDialog dialog = dialogBuilder.build();
            dialog.show();
        }
    }
    
    /**
     * GETTER FOR SDK VALUES
     */
    private static String PACKAGE_NAME;
    private static String APP_VERSION;

    /**
     * Returns "" rather than null before startCydevan has run.
     */
    public static String getPackageName(){
    	return (PACKAGE_NAME == null) ? "" : PACKAGE_NAME;
    }
    
    public static String getAppVersion(){
    	return (APP_VERSION == null) ? "" : APP_VERSION;
    }
    
    public static String getOsVersion(){
    	return Build.VERSION.RELEASE;
    }
    
    public static String getSdkVersion(){
    	return (SDK_VERSION == null) ? "1.3.0" : SDK_VERSION;
    }
    
    public static String getDevice(){
    	return Build.MODEL;
    }
    
    public static String getLocale(){
    	return Locale.getDefault().toString();
    }
    
    public static String getTrackingUrl(){
    	return trackingUrl;
    }
    
    /**
     * GET FACEBOOK FRIENDS
     */
    
    /**
     * Callback interface when the facebook friends are fetched
     */
    public static interface OnFacebookFriendsFetchedListener{
    	public void onFinished(ArrayList<FacebookUserModel> list);
    }
    
    /**
     * Gets a token first, then fetches the friends list. The listener runs on the UI thread, and
     * only if a TYPE_DATA reply parses.
     */
    public static void getFacebookFriends(final OnFacebookFriendsFetchedListener listener){
    	getFacebookAccessToken(new OnFacebookAccessTokenFetchedListener() {
			@Override
			public void onFinished(String token) {
				new AsyncGetFacebookFriends(listener).execute(token);
			}
		});
    }
    
    
    /**
     * Task for fetching the Facebook friends of the session's user who play this game. The
     * session is the one held in memory.
     */
    private static class AsyncGetFacebookFriends extends AsyncTask<String, String, ResponseObject> {
    	OnFacebookFriendsFetchedListener listener;
    	public AsyncGetFacebookFriends(OnFacebookFriendsFetchedListener aListener){
			listener = aListener;
		}
	    @Override
	    protected ResponseObject doInBackground(String... input) {
	        // Runs off the UI thread. The request goes to the "user/" endpoint.
	        return new CydevanApi().sendRequest(CydevanJSONObjects.getGetFacebookFriendsObject(null), "user/");
	    }

	    @Override
	    protected void onPostExecute(final ResponseObject response) {
	        super.onPostExecute(response);
	        // Parses the "result" array into FacebookUserModel objects. A missing array throws
	        // JSONException, which is printed, and the listener is not called.
	        if (response.getType() == ResponseObject.TYPE_DATA) {
	            try {
	                listener.onFinished(new Gson().<ArrayList<FacebookUserModel>>fromJson(
	                        response.getJson().getJSONArray("result").toString(),
	                        new TypeToken<ArrayList<FacebookUserModel>>(){}.getType()));
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}
    
    
    
    /**
     * GET USER INFOrmation
     */
    
    /**
     * Callback interface when the user info is fetched
     */
    public static interface OnUserInfoFetchedListener{
    	public void onFinished(CydevanUserModel user);
    }
    
    /**
     * Retrieve user info with facebook Accsess token
     */
    public static void getUserInfo(final OnUserInfoFetchedListener listener){
    	// Same two steps as getFacebookFriends. The token is passed on as the task's single
    	// argument.
    	getFacebookAccessToken(new OnFacebookAccessTokenFetchedListener() {
			@Override
			public void onFinished(String token) {
				new AsyncGetUserInfo(listener).execute(token);
			}
		});
    }
    
    
    /**
     * Send the facebook access token to the cydevan server to receive
     * info about the user
     * 
     */
    private static class AsyncGetUserInfo extends AsyncTask<String, String, ResponseObject> {
    	OnUserInfoFetchedListener listener;
    	public AsyncGetUserInfo(OnUserInfoFetchedListener aListener){
			listener = aListener;
		}
	    @Override
	    protected ResponseObject doInBackground(String... input) {

	        CydevanApi api = new CydevanApi();
	        ResponseObject response = null;
	        try {
	            // input[0] is the token passed in by getUserInfo. Any failure is printed and
	            // leaves the response null, which onPostExecute skips.
	            String facebookAccessToken = input[0];
	            response = api.sendRequest(CydevanJSONObjects.getGetUserInfoObject(facebookAccessToken), "user/");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return response;
	    }

	    @Override
	    protected void onPostExecute(final ResponseObject response) {
	        super.onPostExecute(response);
	        // The listener hears back only on a data reply, which carries the user in "result".
	        if (response != null && response.getType() == ResponseObject.TYPE_DATA) {
	            try {
	                listener.onFinished(new Gson().fromJson(
	                        response.getJson().getJSONObject("result").toString(), CydevanUserModel.class));
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}
    
    
    
    /**************
     * Retrieval of the fb ACCESS TOKEN
     *************/
    
    /**
     * Interface for when the user has just logged into facebook, and it finishes.
     */
    public static interface OnFacebookAccessTokenFetchedListener{
    	public void onFinished(String token);
    }

    /**
     * Get the Access Token from User (Also if it hasn't already been filled)
     */
    public static void getFacebookAccessToken(final OnFacebookAccessTokenFetchedListener listener) {
    	// If the active Facebook session has a token, the listener runs right away on the caller's
    	// thread, before this method returns. Otherwise the token is requested from the server,
    	// and the listener runs later on the UI thread, or never if the reply is not data.
    	String token = null;
        Session session = Session.getActiveSession();
        if (session != null) {
        	token = session.getAccessToken();
        }
        if(token != null) {
        	listener.onFinished(token);
        }else{
        	new AsyncGetFacebookAccessToken(listener).execute();
        }
    }
    
    
    private static class AsyncGetFacebookAccessToken extends AsyncTask<String, String, ResponseObject>{
    	OnFacebookAccessTokenFetchedListener listener;
    	public AsyncGetFacebookAccessToken(OnFacebookAccessTokenFetchedListener aListener){
			listener = aListener;
		}
		@Override
		protected ResponseObject doInBackground(String... params) {
			ResponseObject response = null;
			try {
	            CydevanApi api = new CydevanApi();
	            // An exception leaves response null, which onPostExecute ignores, so the listener
	            // is not called.
	            response = api.sendRequest(CydevanJSONObjects.getGetFacebookAccessTokenObject(), "user/");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			return response;
		}
		@Override
		protected void onPostExecute(final ResponseObject response) {
	        super.onPostExecute(response);
	        // The listener hears back only on a data reply, which carries the token in "result".
	        if (response != null && response.getType() == ResponseObject.TYPE_DATA) {
	            // optString gives "" when "result" is absent, so the listener can receive an empty
	            // token.
	            listener.onFinished(response.getJson().optString("result"));
	        }
	    }
    	
    }
}
