package com.rennovia.sdk.constants;

/**
 * Every code is a group base plus an offset, so the thousands digit gives the group: 0 custom, 1
 * auth, 2 internal, 3 Facebook, 4 Google. Offsets must stay below 1000, or a code would fall into
 * the next group.
 */
public class ErrorConstants {

	public static final int CUSTOM_ERROR = 0;
	public static final int AUTH_ERROR = 1000;
	public static final int INTERNAL_ERROR = 2000;
	public static final int FACEBOOK_ERROR = 3000;
	public static final int GOOGLE_ERROR = 4000;

	/**
	 * For presentation purposes only.
	 *
	 */
	public static final class Custom {
		/**
		 * Offset 0 makes this equal to CUSTOM_ERROR itself, so its value is 0.
		 */
		public static final int NO_INTERNET = CUSTOM_ERROR + 0;
	}

	/**
	 * Auth error is an error that requires user action.
	 *
	 */
	public static final class Auth {

		/**
		 * The invalid connector given to Auth API call.
		 */
		public static final int INVALID_CONNECTOR = AUTH_ERROR + 1;

		/**
		 * Required Auth API call parameters missing.
		 */
		public static final int MISSING_CREDENTIALS = AUTH_ERROR + 2;

		/**
		 * The API key passed to SDK is invalid.
		 */
		public static final int INVALID_API_KEY = AUTH_ERROR + 3;

		/**
		 * The game ID could not be matched to apiKey.
		 */
		public static final int API_KEY_NOT_FOUND = AUTH_ERROR + 4;

		/**
		 * Invalid email address.
		 * The email address entered cannot be used for account registration.
		 */
		public static final int INVALID_EMAIL = AUTH_ERROR + 5;

		/**
		 * Invalid password.
		 */
		public static final int INVALID_PASSWORD = AUTH_ERROR + 6;

		/**
		 * Missing Facebook accessToken.
		 */
		public static final int MISSING_FB_ACCESS_TOKEN = AUTH_ERROR + 7;

		/**
		 * Missing Google+ accessToken.
		 */
		public static final int MISSING_GP_ACCESS_TOKEN = AUTH_ERROR + 8;

		/**
		 * Missing signedRequest.
		 */
		public static final int MISSING_SIGNED_REQUEST = AUTH_ERROR + 9;

		/**
		 * User does not exist.
		 */
		public static final int AUTHENTICATED_USER_DOES_NOT_EXIST = AUTH_ERROR + 10;

		/**
		 * Missing game API key.
		 */
		public static final int MISSING_GAME_APIKEY = AUTH_ERROR + 11;

		/**
		 * Within Auth, each hundreds block belongs to one flow: 1100 registration, 1200 login,
		 * 1300 transform, 1400 password reset, 1500 attach. Codes for plain request problems stay
		 * below 1100.
		 */
		public static final int REGISTRATION_EMAIL_EXISTS = AUTH_ERROR + 100;

		public static final int LOGIN_ACCOUNT_NOT_FOUND = AUTH_ERROR + 200;
		public static final int LOGIN_INVALID_PASSWORD = AUTH_ERROR + 201;

		public static final int TRANSFORM_CURRENT_USER_IS_NOT_GUEST = AUTH_ERROR + 300;
		public static final int TRANSFORM_UNABLE_TO_LOAD_GAME_DATA = AUTH_ERROR + 301;
		public static final int TRANSFORM_UNABLE_TO_CREATE_NEW_USER = AUTH_ERROR + 302;
		public static final int TRANSFORM_UNABLE_TO_LOAD_GUEST = AUTH_ERROR + 303;
		public static final int TRANSFORM_UNABLE_TO_REMOVE_GUEST_ACCOUNT = AUTH_ERROR + 304;
		public static final int TRANSFORM_UNABLE_AS_EMAIL_EXISTS = AUTH_ERROR + 305;
		public static final int TRANSFORM_FACEBOOK_IS_ALREADY_CONNECTED_FOR_THIS_GAME = AUTH_ERROR + 306;
		public static final int TRANSFORM_GPLUS_IS_ALREADY_CONNECTED_FOR_THIS_GAME = AUTH_ERROR + 307;
		public static final int TRANSFORM_PASSWORD_MISSMATCH = AUTH_ERROR + 308;

		/**
		 * These are numbered 1500 and 1501, above the password reset block declared after them, so
		 * declaration order does not follow numeric order.
		 */
		public static final int ATTACH_TO_USER_FACEBOOK_ACCOUNT_CONNECTED_TO_ANOTHER_USER = AUTH_ERROR + 500;
		public static final int ATTACH_TO_USER_USER_HAS_ALREADY_CONNECTED_FACEBOOK_ACCOUNT = AUTH_ERROR + 501;

		public static final int PASSWORD_RESET_UNKNOWN_EMAIL = AUTH_ERROR + 400;
		public static final int PASSWORD_RESET_NO_GAME_RELATION = AUTH_ERROR + 401;
		public static final int PASSWORD_RESET_PASSWORDS_DONT_MATCH = AUTH_ERROR + 402;
		public static final int PASSWORD_RESET_UNKNOWN_TOKEN = AUTH_ERROR + 403;
	}

	/**
	 * Internal error is an error that does not require user action. System implementation issue
	 *
	 */
	public static final class Internal {

		/**
		 * User entity CRUD operations failed
		 */
		public static final int DB_USER_CREATION_FAIL = INTERNAL_ERROR + 1;
		/**
		 * These offsets count up by one within Internal, so a new code takes the next free offset.
		 * Here that is 14, giving 2014.
		 */
		public static final int DB_USER_GAME_RELATION_FAILED = INTERNAL_ERROR + 2;
		public static final int DB_USER_AUTH_RELATION_FAILED = INTERNAL_ERROR + 3;

		public static final int PASSWORD_HASH_CREATION_FAILED = INTERNAL_ERROR + 4;
		public static final int ACCESS_TOKEN_HAS_NO_DATA = INTERNAL_ERROR + 5;
		public static final int USER_MISSING_DATA = INTERNAL_ERROR + 6;
		public static final int DB_PASSWORD_RESET_CREATION_FAILED = INTERNAL_ERROR + 7;

		public static final int PASSWORD_RESET_EMAIL_FAILED_TO_SEND = INTERNAL_ERROR + 8;
		public static final int DB_NEW_PASSWORD_CREATION_FAILED = INTERNAL_ERROR + 9;
		public static final int DB_UPDATE_USER_PASSWORD_RESET_FAILED = INTERNAL_ERROR + 10;
		public static final int USER_CONNECTION_DATA_INVALID_TYPE = INTERNAL_ERROR + 11;
		public static final int MERGE_FAIL_COULD_NOT_UPDATE_USER_GAME = INTERNAL_ERROR + 12;
		public static final int MERGE_FAIL_COULD_NOT_REMOVE_USER_GAME = INTERNAL_ERROR + 13;
	}

	public static final class Google {
		/**
		 * Google and Facebook share this member name. Only the enclosing class tells them apart:
		 * 4001 here, 3001 under Facebook.
		 */
		public static final int ERROR_FETCHING_USER_DATA_BY_ACCESS_TOKEN = GOOGLE_ERROR + 1;
	}

	public static final class Facebook {
		public static final int ERROR_FETCHING_USER_DATA_BY_ACCESS_TOKEN = FACEBOOK_ERROR + 1;
	}

}
