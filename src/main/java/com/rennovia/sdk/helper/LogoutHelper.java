package com.rennovia.sdk.helper;

import android.content.Context;

import com.facebook.Session;
import com.google.android.gms.plus.PlusClient;

/**
 * Static helpers that end the Facebook session and the Google+ connection held by the caller.
 */
public class LogoutHelper {

	
	/****
	 * Log out of the facebook API with the active session
	 * @param context When calling from an activity pass "this", but applicationContext works as well
	 */
    public static void logoutFacebookSession(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {
            // With no active session, a new one is made active and then cleared, so stored token
            // information is removed too. With a null context nothing happens.
            if (context != null) {
                session = new Session(context);
                Session.setActiveSession(session);
                session.closeAndClearTokenInformation();
            }
        }
    }
    
    
    /****
	 * Log out of the google+ API with the active session
	 * @param mPlusClient the PlusClient
	 */
	public static void logoutGooglePlusConnection(PlusClient mPlusClient){
		// Does nothing unless connected. The default account is cleared before disconnecting, then
		// a new connection is started.
		if (mPlusClient.isConnected()) {
			mPlusClient.clearDefaultAccount();
			mPlusClient.disconnect();
			mPlusClient.connect();
		}
	}
	
	

}
