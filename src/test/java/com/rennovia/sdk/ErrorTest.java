/*
 * Covers the failure paths: an unreachable or stopped API URL behind the guest button,
 * ErrorHandler's mapping from code and subcode to texts, and how CydevanApi.ResponseObject types a
 * reply.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.rennovia.sdk.api.CydevanApi;
import com.rennovia.sdk.error.ErrorHandler;
import com.rennovia.sdk.models.ErrorModel;

import org.json.JSONObject;
import org.junit.Test;

import stubserver.StubServer;

/** Server and network errors, ErrorHandler's branches and the typing of replies. */
public class ErrorTest extends SdkTestBase {

	private static ErrorModel error(int code, int subcode, String message) {
		ErrorModel model = new ErrorModel();
		model.code = code;
		model.subcode = subcode;
		model.message = message;
		return model;
	}

	@Test
	public void noConnectionShowsTheNetworkErrorAndAnEmptyReplyTheUnknownError() throws Exception {
		// An unresolvable host gives the network-error texts.
		System.setProperty("cydevan.api.url", "http://no-such-host.invalid/api/");
		playAsGuest();
		assertFalse(activity.isFinishing());
		assertEquals(string(R.string.network_error) + " / " + string(R.string.please_check_the_network), dialog());

		// Starting a stub and stopping it at once gives a URL that nothing serves. The guest
		// button is still on screen after the first error, and tapping it now ends in the
		// unknown-error texts.
		StubServer down = StubServer.start(0);
		down.stop();
		System.setProperty("cydevan.api.url", down.getApiUrl());
		click(R.id.btnStartGuest);
		assertEquals(string(R.string.unknown_error) + " / " + string(R.string.please_try_again), dialog());
	}

	@Test
	public void errorHandlerMapsKnownPairsAndFallsBackOtherwise() throws Exception {
		startCydevan();
		assertArrayEquals(new String[] {string(R.string.email_address_exists),
				string(R.string.please_login_with_this_email_address_or_try_another)},
				ErrorHandler.getErrorMessage(activity, error(1000, 1100, "exists")));
		awaitTracked("game/error {");
		// A mapped error is also tracked, under a code made from its name and subcode.
		awaitTracked("\"code\":\"reg_email_exist_1100\"");

		// A subcode is only known inside its own code.
		assertArrayEquals(new String[] {"from the server", string(R.string.please_try_again)},
				ErrorHandler.getErrorMessage(activity, error(1000, 2001, "from the server")));
		assertArrayEquals(new String[] {string(R.string.unknown_error), string(R.string.please_try_again)},
				ErrorHandler.getErrorMessage(activity, null));
		// With a null activity both texts come back empty.
		assertArrayEquals(new String[] {"", ""}, ErrorHandler.getErrorMessage(null, error(0, 0, "")));
	}

	@Test
	public void repliesAreTypedByErrorThenResult() throws Exception {
		CydevanApi api = new CydevanApi();
		// Type 0 is error and 1 is data: an error key wins over result, and an object with neither
		// key is an error too. api.new is needed because ResponseObject is an inner class.
		assertEquals(0, api.new ResponseObject(new JSONObject("{\"error\":{}}")).getType());
		assertEquals(1, api.new ResponseObject(new JSONObject("{\"result\":1}")).getType());
		assertEquals(0, api.new ResponseObject(new JSONObject("{\"error\":{},\"result\":1}")).getType());
		assertEquals(0, api.new ResponseObject(new JSONObject("{}")).getType());
	}
}
