/*
 * Collects app configuration that CydevanSDK.init copies into its static fields. The same object
 * is also kept and returned by CydevanSDK.getSettings, so setter calls made after init show up
 * there but not in the copied fields. The tracking shortcut is the one private field. It is read
 * through getTrackingUrl and becomes the path segment between the tracking base URL and the event
 * group.
 */
package com.rennovia.sdk.sdk;

import java.io.Serializable;

/**
 * Builder passed to CydevanSDK.init. Each setter returns this so calls can be chained. Unset
 * strings stay null; unset resource ids and the color stay 0.
 */
public class SDKSettings implements Serializable {
	
	/**
	 * Set only through setTrackingShortcut. Null here becomes null in CydevanSDK after init.
	 */
	private String trackingUrl;
	public String urlTwitter;
	public String urlFacebook;
	public String urlGoogle;
	public String emailSupport;
	public String apiKey;
	public String facebookAppId;
	public int resDefaultBackground;
	public int resStartBackground;
	public int resLogo;
	/**
	 * Stored as an int. CydevanSDK returns it as a float from getStartBackgroundColor.
	 */
	public int startBackgroundColor;
	
	
	/**
	 * SETTERS
	 */

	public SDKSettings setAPIKEY(String key){
		this.apiKey = key;
		return this;
	}
	
	public SDKSettings setGooglePlusUrl(String link){
		this.urlGoogle = link;
		return this;
	}
	
	public SDKSettings setSupportMail(String mail){
		this.emailSupport = mail;
		return this;
	}
	
	public SDKSettings setFacebookUrl(String link){
		this.urlFacebook = link;
		return this;
	}
	
	public SDKSettings setTwitterUrl(String link){
		this.urlTwitter = link;
		return this;
	}
	
	public SDKSettings setDefaultBackgroundImage(int res){
		this.resDefaultBackground = res;
		return this;
	}
	
	public SDKSettings setLogoImage(int res){
		this.resLogo = res;
		return this;
	}
	
	public SDKSettings setStartscreenBackgroundImage(int res){
		this.resStartBackground = res;
		return this;
	}
	
	/**
	 * Set the facebook APP ID of your application
	 */
	public SDKSettings setFacebookAppId(String fbAppId){
		this.facebookAppId = fbAppId;
		return this;
	}

	public SDKSettings setStartscreenRightPaneBackgroundColor(int color) {
		this.startBackgroundColor = color;
		return this;
	}
	
	/**
	 * Example: setTrackingShortcut("abc") makes login events post to base + "abc" + "/login/" once
	 * init has run.
	 */
	public SDKSettings setTrackingShortcut(String trackingShortcut){
		this.trackingUrl = trackingShortcut;
		return this;
	}
	
	public String getTrackingUrl(){
		return this.trackingUrl;
	}

	
}
