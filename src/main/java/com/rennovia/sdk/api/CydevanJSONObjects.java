/*
 * Builds the JSON bodies for the server's calls, all shaped as {"method": name, "params": {...}},
 * for CydevanApi.sendRequest to post after it adds "id". Calls made before login put the apiKey
 * into params, and account calls put the current session's accessToken there. Sign-in data goes in
 * a "credentials" object with "connector", "key", optional "secret" and "metas". Each builder
 * catches its own exceptions and returns whatever it had built by then.
 */
package com.rennovia.sdk.api;

import android.content.Context;

import com.rennovia.sdk.sdk.CydevanSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class CydevanJSONObjects {

    /**
     * Same credentials shape as the email login, with "EP" as the connector; only the method name
     * differs.
     */
    public static JSONObject getRegistrationJSONObject(String email, String password) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("method", "Auth.Accounts.register");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "EP");
            credentials.put("key", email);
            credentials.put("secret", password);

            params.put("credentials", credentials);

            jsonObject.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The email and password go in credentials as key and secret.
     */
    public static JSONObject getEmailPasswordLoginJSONObject(String email, String password) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("method", "Auth.Accounts.login");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "EP");
            credentials.put("key", email);
            credentials.put("secret", password);

            params.put("credentials", credentials);

            jsonObject.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The token goes in as the key, while the secret and the refreshToken in metas are sent as
     * empty strings.
     */
    public static JSONObject getFacebookLoginObject(String facebookToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "Auth.Accounts.login");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "FB");
            credentials.put("key", facebookToken);
            credentials.put("secret", "");

            JSONObject metas = new JSONObject();
            metas.put("refreshToken", "");

            credentials.put("metas", metas);

            params.put("credentials", credentials);
            json.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Reads the access token from the stored session instead of the apiKey. With no session the
     * NullPointerException escapes, because only JSONException is caught here.
     */
    public static JSONObject getTransformFacebook(Context context, String facebookToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Accounts.transform");

            JSONObject params = new JSONObject();
            params.put("accessToken", CydevanSDK.getSession(context)
                    .getAccessToken());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "FB");
            credentials.put("key", facebookToken);

            params.put("credentials", credentials);
            json.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;

    }

    /**
     * Same body as getTransformFacebook with "GP" as the connector; it likewise throws when no
     * session is stored.
     */
    public static JSONObject getTransformGoogle(Context context, String googleToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Accounts.transform");

            JSONObject params = new JSONObject();
            params.put("accessToken", CydevanSDK.getSession(context)
                    .getAccessToken());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "GP");
            credentials.put("key", googleToken);

            params.put("credentials", credentials);
            json.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;

    }

    /**
     * With org.json, putting a null refreshToken removes the key, so metas is sent as {} in that
     * case.
     */
    public static JSONObject getGooglePlusLoginObject(String googleToken, String refreshToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "Auth.Accounts.login");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            JSONObject credentials = new JSONObject();
            credentials.put("connector", "GP");
            credentials.put("key", googleToken);

            JSONObject metas = new JSONObject();
            metas.put("refreshToken", refreshToken);

            credentials.put("metas", metas);
            params.put("credentials", credentials);
            json.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Guest login needs only the apiKey, with no credentials.
     */
    public static JSONObject getGuestLoginObject() {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "Auth.Accounts.guest");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            json.put("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The email goes straight into params, not into a credentials object.
     */
    public static JSONObject getPasswordResetObject(String email) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "Auth.Accounts.requestPasswordReset");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());
            params.put("email", email);

            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Takes the access token as an argument instead of reading the stored session, so the caller
     * decides which account is transformed.
     */
    public static JSONObject getTransferGuestAccountWithEmailAndPasswordObject(String accessToken,
                                                                               String email, String password) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Accounts.transform");

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);

            JSONObject credentials = new JSONObject();

            credentials.put("connector", "EP");
            credentials.put("key", email);
            credentials.put("secret", password);

            params.put("credentials", credentials);
            json.put("params", params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


    /**
     * The argument is sent under "accessToken", next to the apiKey.
     */
    public static JSONObject getGetUserInfoObject(String facebookAccessToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Details.getData");

            JSONObject params = new JSONObject();
            params.put("accessToken", facebookAccessToken);
            params.put("apiKey", CydevanSDK.getApiKey());

            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Catches every exception, so without a stored session the lookup throws after "method" is set
     * and the result is {"method":"User.Details.getFacebookFriendsList"} with no params.
     */
    public static JSONObject getGetFacebookFriendsObject(Context context) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Details.getFacebookFriendsList");

            JSONObject params = new JSONObject();
            params.put("accessToken", CydevanSDK.getSession(context).getAccessToken());
            params.put("apiKey", CydevanSDK.getApiKey());

            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Sends only the apiKey, no user token.
     */
    public static JSONObject getGetFacebookAccessTokenObject() {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Details.getFacebookAccessToken");

            JSONObject params = new JSONObject();
            params.put("apiKey", CydevanSDK.getApiKey());

            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Sends two tokens: the session's under "accessToken" and the argument under
     * "facebookAccessToken". Without a session it returns the body with no params, as
     * getGetFacebookFriendsObject does.
     */
    public static JSONObject getAttacheFacebookObject(Context context, String facebookAccessToken) {
        JSONObject json = new JSONObject();

        try {
            json.put("method", "User.Accounts.attachFacebook");

            JSONObject params = new JSONObject();
            params.put("accessToken", CydevanSDK.getSession(context)
                    .getAccessToken());
            params.put("facebookAccessToken", facebookAccessToken);

            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
