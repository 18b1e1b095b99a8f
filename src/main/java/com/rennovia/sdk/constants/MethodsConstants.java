/*
 * Names the remote methods the SDK can call, as dotted strings whose first part is Auth or User,
 * matching the two groups below.
 */
package com.rennovia.sdk.constants;

public class MethodsConstants {

	//AUTH METHODS
	public static final String REGISTER = "Auth.Accounts.register";
	public static final String LOGIN = "Auth.Accounts.login";
	public static final String LOGIN_GUEST = "Auth.Accounts.guest";
	public static final String REQUEST_PASSWORD_RESET = "Auth.Accounts.requestPasswordReset";
	
	
	//USER METHODS
	public static final String TRANSFORM = "User.Accounts.transform";
	public static final String ATTACHEFACEBOOK = "User.Accounts.attachFacebook";
	public static final String GETUSER = "User.Details.getData";
	public static final String GETFACEBOOKACCESSTOKEN = "User.Details.getFacebookAccessToken";
	public static final String GETFACEBOOKFRIENDS = "User.Details.getFacebookFriendsList";
}
