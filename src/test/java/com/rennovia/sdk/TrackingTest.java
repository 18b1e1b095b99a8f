/*
 * Checks tracking events as the stub server receives them, and that events the tracking server
 * can't receive are queued, saved on pause and sent again on resume.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertTrue;

import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.models.TrackingModel;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Tracked actions reach the tracking server, which refuses an event whose T-HASH is not the
 * MD5 of its body; unsent ones are queued, kept and resent.
 */
public class TrackingTest extends SdkTestBase {

	@Test
	public void eventsArePostedUnderTheShortcutAndGroup() throws Exception {
		playAsGuest();
		// The server records each event as "shortcut/group body"; the shortcut "game" comes from
		// settings().
		awaitTracked("game/action {");
		awaitTracked("\"u_action\":\"sdk_open\"");
		awaitTracked("\"u_action\":\"usr_welc_play\"");
		awaitTracked("game/login {\"ts\"");
	}

	private boolean queued(String action) {
		for (TrackingModel model : TrackingHelper.queue.toArray(new TrackingModel[0])) {
			if (action.equals(model.getMessage())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void unsentEventsAreQueuedKeptAcrossPauseAndResentOnResume() throws Exception {
		// Starting and at once stopping a server gives a loopback URL on which nothing listens, so
		// tracking requests fail.
		StubServer down = StubServer.start(0);
		down.stop();
		System.setProperty("cydevan.tracking.url", down.getTrackingUrl());
		startCydevan();
		click(R.id.btnStartRegistration);
		// Polls up to about five seconds for the failed event to land in the queue.
		for (int i = 0; i < 100 && !queued("usr_welc_regs"); i++) {
			Thread.sleep(50);
		}
		assertTrue(queued("usr_welc_regs"));

		controller.pause();
		// After pause the queue must be saved in shared preferences under the TrackingModel class
		// name; clearing the in-memory queue then proves that resume reads it back.
		assertTrue(activity.sharedPreferences.getString(TrackingModel.class.toString(), "").contains("usr_welc_regs"));
		TrackingHelper.queue.clear();

		System.setProperty("cydevan.tracking.url", server.getTrackingUrl());
		controller.resume();
		flush();
		awaitTracked("\"u_action\":\"usr_welc_regs\"");
	}
}
