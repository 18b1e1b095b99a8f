/*
 * Sends analytics events (errors, user actions, registrations and logins) to a tracking server as
 * JSON POSTs. Each public track method wraps the current or given user in a TrackingModel and
 * passes it to a post method for its type. The post method builds the JSON payload and hands it to
 * postTrackingObject, which sends it on a new thread and adds the event to the static queue if the
 * send throws. The queue can be written to and read from SharedPreferences, and sendTrackingQueue
 * replays a snapshot of it through the same post methods. Resent events that fail again are queued
 * again by their worker threads.
 */
package com.rennovia.sdk.helper;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.models.TrackingModel;
import com.rennovia.sdk.sdk.CydevanSDK;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrackingHelper {

	private static TrackingHelper instance;
	private static final String BASE_URL = "https://t.tracking.example/";
	private static final String GROUP_REGISTRATION = "/reg/";
	private static final String GROUP_LOGIN = "/login/";
	private static final String GROUP_ACTION = "/action/";
	private static final String GROUP_ERROR = "/error/";

	/**
	 * Holds events waiting to be resent, at most 1000. restoreQueueFromDisk replaces this list
	 * object. Sends fail on their own threads, so every change to it holds the TrackingHelper.class
	 * lock.
	 */
	public static ArrayList<TrackingModel> queue = new ArrayList<TrackingModel>();

	
	/**
	 * Lazily creates the singleton on first call. The instance holds no fields of its own; the
	 * track methods use only static state and CydevanSDK.
	 */
	public static TrackingHelper getInstance() {
		if(instance == null) instance = new TrackingHelper();
		return instance;
	}

	
//	 --------------------------------------------------------
//	 ************************** Queue ************************
//	 --------------------------------------------------------
	
	public static synchronized void saveQueueToDisk(SharedPreferences sharedPreferences){
		// When the queue has been set to null, nothing is written and any earlier saved value
		// stays.
		if(queue == null){
			return;
		}
		try{
			// The key is the class's toString, and restoreQueueFromDisk reads the same key. The
			// list is cloned so Gson serializes a separate list object, and commit writes before
			// returning. A failure is only printed.
			sharedPreferences.edit().putString(TrackingModel.class.toString(), new Gson().toJson(queue.clone())).commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static synchronized void restoreQueueFromDisk(SharedPreferences sharedPreferences){
		try{
			// The stored JSON replaces the whole in-memory list, so events queued before this call
			// are kept only if they were in the saved copy. If parsing throws, the current list
			// stays in place.
			queue = new Gson().fromJson(sharedPreferences.getString(TrackingModel.class.toString(), ""), new TypeToken<ArrayList<TrackingModel>>(){}.getType());
		}catch(Exception e){
			e.printStackTrace();
		}
		// A null result from Gson, for example when nothing was saved, becomes an empty list, so
		// later size and add calls have a list to work on.
		if(queue == null){
			queue = new ArrayList<TrackingModel>();
		}
	}
	
	/**
	 * Holds the same TrackingHelper.class lock that AsyncSendTrackingQueue uses around its clone
	 * and remove calls. With 1000 entries already queued, the loop drops index 0 to reach 999, and
	 * the add brings the queue back to 1000, so the oldest event is lost.
	 */
	private static synchronized void storeTrackingModel(TrackingModel m) {
		// remove oldest entry, when queue is getting big
		while (TrackingHelper.queue.size() >= 1000) {
			TrackingHelper.queue.remove(0);
		}
		TrackingHelper.queue.add(m);
	}
	
	
//	 --------------------------------------------------------
//	 ************************** Errors ************************
//	 --------------------------------------------------------
	
	public void trackError(String msg) {
		// The user may be null if none was set. In that case postError sends an empty guid.
		CydevanUserModel user = CydevanSDK.getUser();
		TrackingModel m = new TrackingModel(msg, TrackingModel.MessageType.ERROR);
		m.setUser(user);
		postError(m);
	}

	private static JSONObject postError(TrackingModel m) {
		CydevanUserModel user = m.getUser();
		String userId = "";

		if (user != null) {
			userId = user.getUserId();
		}

		JSONObject jsonData = new JSONObject();
		// If any put throws, the exception is printed and the partly filled object is still
		// posted.
		try {
			jsonData.put("ts", m.getTime()); // timestamp
			jsonData.put("guid", userId); // userId
			jsonData.put("code", m.getMessage()); // errorcode
			jsonData.put("os_ver", CydevanSDK.getOsVersion()); // os version
			jsonData.put("app_ver", CydevanSDK.getAppVersion()); // app version
			jsonData.put("sdk_ver", CydevanSDK.getSdkVersion()); // sdk version
			jsonData.put("device", CydevanSDK.getDevice()); // device
		} catch (Exception e) {
			e.printStackTrace();
		}

		postTrackingObject(m, jsonData);

		return null;
	}

	
//	 --------------------------------------------------------
//	 ************************** Actions ************************
//	 --------------------------------------------------------
	
	public void trackAction(String actionName) {
		CydevanUserModel user = CydevanSDK.getUser();
		TrackingModel m = new TrackingModel(actionName, TrackingModel.MessageType.ACTION);
		m.setUser(user);
		postAction(m);
	}

	/**
	 * Builds the same payload as postError, except that the message goes under "u_action" and
	 * there is no "device" key.
	 */
	private static JSONObject postAction(TrackingModel trackingModel) {
		CydevanUserModel user = trackingModel.getUser();
		String userId = "";

		if (user != null) {
			userId = user.getUserId();
		}

		JSONObject jsonData = new JSONObject();

		try {
			jsonData.put("ts", trackingModel.getTime()); // timestamp
			jsonData.put("guid", userId); // userId
			jsonData.put("u_action", trackingModel.getMessage()); // action
			jsonData.put("os_ver", CydevanSDK.getOsVersion()); // os version
			jsonData.put("app_ver", CydevanSDK.getAppVersion()); // app version
			jsonData.put("sdk_ver", CydevanSDK.getSdkVersion()); // sdk version
		} catch (Exception e) {
			e.printStackTrace();
		}

		postTrackingObject(trackingModel, jsonData);

		return null;
	}

	
//	 --------------------------------------------------------
//	 ************************** Registration + Login ************************
//	 --------------------------------------------------------
	
	public void trackRegistration(CydevanUserModel userModel) {
		// Registration and login events carry no message. Their payload is built from the user
		// alone.
		TrackingModel m = new TrackingModel(null, TrackingModel.MessageType.REGISTRATION);
		m.setUser(userModel);
		postLoginOrRegistration(m);
	}

	public void trackLogin(CydevanUserModel userModel) {
		TrackingModel m = new TrackingModel(null, TrackingModel.MessageType.LOGIN);
		m.setUser(userModel);
		postLoginOrRegistration(m);
	}

	/**
	 * Used for both REGISTRATION and LOGIN events. The two differ only in the URL group that
	 * getUrl picks from the event type.
	 */
	private static JSONObject postLoginOrRegistration(TrackingModel m) {
		CydevanUserModel user = m.getUser();
		String userid = "";

		if (user != null) {
			userid = user.getUserId();
		}

		JSONObject jsonData = new JSONObject();

		try {
			jsonData.put("ts", m.getTime()); // timestamp
			jsonData.put("guid", userid); // userId
			jsonData.put("os_ver", CydevanSDK.getOsVersion()); // os version
			jsonData.put("app_ver", CydevanSDK.getAppVersion()); // app version
			jsonData.put("sdk_ver", CydevanSDK.getSdkVersion()); // sdk version
			jsonData.put("device", CydevanSDK.getDevice()); // device
			jsonData.put("locale", CydevanSDK.getLocale()); // locale (de_DE)

			// getFacebookData and getGPlusData create empty objects when none exist, so a user
			// without social data sends their default "" ids rather than failing.
			if (user != null) {
				// facebook id
				String fbId = user.getFacebookData().getId();
				jsonData.put("fb_id", fbId);

				// google plus id
				String gpId = user.getGPlusData().getId();
				jsonData.put("gpl_id", gpId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		postTrackingObject(m, jsonData);

		return null;
	}

	
//	 --------------------------------------------------------
//	 ************************** HTTP-Requests ************************
//	 --------------------------------------------------------
	
	/**
	 * Get Url depending on the tracking type
	 * @param type
	 */
	private static String getUrl(TrackingModel.MessageType type){
		String url = null;
		// The system property "cydevan.tracking.url" points tracking at another server.
		String baseUrl = System.getProperty("cydevan.tracking.url", BASE_URL);
		switch(type){
		case ERROR:
			url = baseUrl + CydevanSDK.getTrackingUrl() + GROUP_ERROR;
			break;
		case ACTION:
			url = baseUrl + CydevanSDK.getTrackingUrl() + GROUP_ACTION;
			break;
		case REGISTRATION:
			url = baseUrl + CydevanSDK.getTrackingUrl() + GROUP_REGISTRATION;
			break;
		case LOGIN:
			url = baseUrl + CydevanSDK.getTrackingUrl() + GROUP_LOGIN;
			break;
		}
		return url;
	}
	
	/**
	 * Starts one thread per event, so there is no ordering between sends. Because the URL lookup
	 * runs inside the try, any exception it throws also sends the event to the queue.
	 */
	private static void postTrackingObject(final TrackingModel m, final JSONObject jsonData) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Get the url of tracking type and give the url to the posting service
					String url = getUrl(m.getType());
					new CydevanApi().sendSimplePost(url, jsonData);
				} catch (Exception e) {
					e.printStackTrace();
					// If there was an exception store the tracking message again to be sent later
					storeTrackingModel(m);
				}
			}
		}).start();
	}

	
//	 --------------------------------------------------------
//	 ************************** Send queue to the server ************************
//	 --------------------------------------------------------

	
	public static void sendTrackingQueue() {
		// Starts the replay task only when there is at least one queued event.
		if (TrackingHelper.queue != null && TrackingHelper.queue.size() > 0) {
			new AsyncSendTrackingQueue().execute();
		}
	}

	
//	 --------------------------------------------------------
//	 ************************** Async calls ************************
//	 --------------------------------------------------------
	
	public static class AsyncSendTrackingQueue extends AsyncTask<String, String, String> {

		/**
		 * The queue is cloned under the class lock, so failing send threads can add to the live
		 * queue while this loop walks the copy. Each post call only starts a send thread and
		 * returns at once. The entry is then removed from the live queue. If that resend fails,
		 * its thread puts the event back through storeTrackingModel.
		 */
		@Override
		protected String doInBackground(String... input) {

			ArrayList<TrackingModel> queueCopy;
			synchronized (TrackingHelper.class) {
				queueCopy = (ArrayList<TrackingModel>) TrackingHelper.queue.clone();
			}
			// Split the the queue depending on the tracking type
			for (TrackingModel trackModel : queueCopy) {
				switch (trackModel.getType()) {
				case ERROR:
					TrackingHelper.postError(trackModel);
					break;
				case ACTION:
					TrackingHelper.postAction(trackModel);
					break;
				case REGISTRATION:
				case LOGIN:
					TrackingHelper.postLoginOrRegistration(trackModel);
					break;
				}
				synchronized (TrackingHelper.class) {
					TrackingHelper.queue.remove(trackModel);
				}
			}
			return null;
		}

		/**
		 * Adds nothing to the base behaviour. The task's result is always null.
		 */
		@Override
		protected void onPostExecute(final String response) {
			super.onPostExecute(response);
		}
	}

}
