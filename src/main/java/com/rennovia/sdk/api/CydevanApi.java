/*
 * Sends JSON requests to the SDK server and classifies the replies. sendRequest stamps the body
 * with a running "id", posts it to the base URL plus a slug, unzips a gzip reply and parses it
 * into a JSONObject. It then wraps that object in a ResponseObject, whose type depends on the
 * top-level key. An unknown host becomes a made-up error object, and other failures give an empty
 * object. sendSimplePost posts to a full URL with an MD5 hex hash of the body in a header, and it
 * ignores the reply.
 */
package com.rennovia.sdk.api;

import android.util.Log;

import com.rennovia.sdk.constants.ErrorConstants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts request bodies built by CydevanJSONObjects and wraps each reply in a ResponseObject.
 */
public class CydevanApi {

	/**
	 * Static, so every CydevanApi instance shares one sequence; the first request in the process
	 * gets id 0 and it is never reset.
	 */
	private static int counter = 0;

	public ResponseObject sendRequest(JSONObject params, String urlSlug) {

		try {
			// Writes into the caller's object, replacing any "id" it already had; the third
			// request sent carries id 2.
			params.put("id", counter);
			counter++;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The system property "cydevan.api.url" points the SDK at another server, e.g. a local one.
		String url = System.getProperty("cydevan.api.url", "https://api.gamesdk.example/api/") + urlSlug;

		// Each call builds its own client, which the finally block shuts down.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		httppost.addHeader("Content-Type", "application/json; charset=utf-8");
		httppost.addHeader("Accept", "application/json");
		httppost.addHeader("Accept-Language", "en");
		httppost.addHeader("User-Agent", "GameSdk 1.0");
		httppost.addHeader("Connection", "keep-alive");
		httppost.addHeader("Accept-Encoding", "gzip,deflate,sdch");

		JSONObject jObj = new JSONObject();

		try {
			httppost.setEntity(new StringEntity(params.toString(), "UTF-8"));

			HttpResponse response = httpclient.execute(httppost);

			boolean isGzip = false;
			// Any Content-Encoding header whose value contains "gzip" switches to unzipping; other
			// encodings are parsed as they arrive.
			for (Header header : response.getAllHeaders()) {
				// Header names are case-insensitive in HTTP.
				if (header.getName().equalsIgnoreCase("Content-Encoding")) {
					if (header.getValue().contains("gzip")) {
						isGzip = true;
					}
				}
			}


			if (isGzip) {
				GZIPInputStream gin = new GZIPInputStream(new ByteArrayInputStream(
                        EntityUtils.toByteArray(response.getEntity())));

				StringBuilder total = new StringBuilder();
				String s;

				InputStreamReader inputStreamReader = new InputStreamReader(gin);
				BufferedReader in = new BufferedReader(inputStreamReader);
				// readLine drops line breaks, which keeps the text parseable because JSON allows
				// no raw line breaks inside strings.
				while ((s = in.readLine()) != null) {
					total.append(s);
				}

				jObj = new JSONObject(total.toString());

			} else {

				jObj = new JSONObject(EntityUtils.toString(response.getEntity()));
            }

        } catch (UnknownHostException e) {
            // Builds an object in the server's error shape, so ResponseObject types it TYPE_ERROR;
            // the finally block still runs before this return.
            try {
                JSONObject errorNoConnection = new JSONObject();

                JSONObject errorObject = new JSONObject();
                errorObject.put("code", ErrorConstants.CUSTOM_ERROR);
                errorObject.put("subcode", ErrorConstants.Custom.NO_INTERNET);
                errorObject.put("message", "no internet connection");
                errorNoConnection.put("error", errorObject);

                return new ResponseObject(errorNoConnection);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            // Other failures, such as an IO error or a reply that is not JSON, fall through with
            // jObj still empty.
            e.printStackTrace();
        } finally {
            // Closes the kept-alive connection of this call's client.
            httpclient.getConnectionManager().shutdown();
        }

		// An empty jObj matches neither "error" nor "result", so its type keeps the default 0,
		// which is TYPE_ERROR but without an error object.
		return new ResponseObject(jObj);
	}

    /**
     * Fire-and-forget post: the response is not read, and an IOException from execute reaches the
     * caller after the client is shut down.
     */
    public void sendSimplePost(String url, JSONObject jsonData) throws IOException {

        Log.e("TAG", url);

		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);

        StringEntity stringEntity = new StringEntity(jsonData.toString(), "UTF-8");

        // Hashed from the same string that becomes the body.
        String hash = makeMD5Hash(jsonData.toString());

        httppost.addHeader("Content-Type", "application/json; charset=utf-8");
        httppost.addHeader("Connection", "keep-alive");
        httppost.addHeader("Accept-Encoding", "gzip,deflate");
        httppost.addHeader("T-HASH", hash);

        httppost.setEntity(stringEntity);

        try {
            httpclient.execute(httppost);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

	}

    /**
     * Returns 32 lowercase hex digits, or "" when MD5 is unavailable. Masking with 0xFF turns a
     * negative byte such as -1 into 255, giving "ff"; a byte of 10 gives "a", padded to "0a".
     */
    public final static String makeMD5Hash(String input) {

        String result = "";

        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());

            byte[] digest = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte item : digest) {
                String hexItem = Integer.toHexString(0xFF & item);
                while (hexItem.length() < 2) hexItem = "0" + hexItem;
                sb.append(hexItem);
            }

            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

	/**
	 * Inner class, so it can only be created through a CydevanApi instance, as sendRequest does.
	 */
	public class ResponseObject {

		private JSONObject jsonObject;
		private int type;

		public static final int TYPE_ERROR = 0;
		public static final int TYPE_DATA = 1;
		public static final int TYPE_FAIL = 2;

		/**
		 * get throws JSONException for a missing key, which makes the nested catches a key probe:
		 * "error" wins over "result", so a reply holding both is TYPE_ERROR.
		 */
		public ResponseObject(JSONObject jsonObject) {
			this.jsonObject = jsonObject;
			try {

				jsonObject.get("error");
				type = TYPE_ERROR;

			} catch (JSONException e) {
				try {
					jsonObject.get("result");
					type = TYPE_DATA;
				} catch (JSONException e1) {
					try {

						if (jsonObject.toString().trim().equals("1")) {
							type = TYPE_DATA;
						}

					} catch (Exception e2) {
						e2.printStackTrace();
						type = TYPE_FAIL;
					}
				}
			}

		}

		public int getType() {
			return type;
		}

		public JSONObject getJson() {
			return jsonObject;
		}
	}

}
