/*
 * Shared setup for the SDK's Robolectric tests: each test gets a new StubServer on a free loopback
 * port, cleared SDK statics and a paused AsyncTask executor, then drives the SDK through a plain
 * host activity. startCydevan or startInGame calls an SDK entry point on the host, and open()
 * takes the intent the host was asked to start for a result and builds CydevanActivity from it.
 * Background work only moves when flush() runs the executor and idles the main looper, so every
 * open and click ends in a flush. Helpers such as playAsGuest and registerByEmail chain these
 * steps, and resultUser reads back what the activity returned.
 */
package com.rennovia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.Session;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.models.CydevanUserModel;
import com.rennovia.sdk.sdk.CydevanSDK;
import com.rennovia.sdk.sdk.SDKSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Runs the SDK as a host game would: init, start from a host activity, hand the started intent to
 * CydevanActivity, against a fresh stub server per test. AsyncTasks run when flush() is called.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	protected StubServer server;
	protected PausedExecutorService executor;
	protected Activity host;
	protected CydevanActivity activity;
	protected ActivityController<CydevanActivity> controller;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so tests never clash on a fixed one; the URLs
		// below are read back from the server.
		server = StubServer.start(0);
		System.setProperty("cydevan.api.url", server.getApiUrl());
		System.setProperty("cydevan.tracking.url", server.getTrackingUrl());
		// The SDK keeps its state in statics, which outlive a test in Robolectric's sandbox.
		CydevanSDK.setSession(null, null);
		CydevanSDK.setUser(null);
		// Empties the tracking queue so entries left by an earlier test aren't counted in this
		// one.
		TrackingHelper.queue.clear();
		Session.setActiveSession(null);
		executor = new PausedExecutorService();
		// Every AsyncTask now waits in this executor until flush() runs it, so the test decides
		// when background work happens.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// init comes after the reset and uses settings(), so a subclass that overrides settings()
		// changes what every test starts with; a test that calls init again replaces these
		// settings.
		CydevanSDK.init(settings());
		// setup() takes the host through create, start and resume, so it can start activities.
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		// Restores Robolectric's own AsyncTask executor so the paused one doesn't carry into the
		// next test.
		ShadowPausedAsyncTask.overrideExecutor(null);
		server.stop();
		System.clearProperty("cydevan.api.url");
		System.clearProperty("cydevan.tracking.url");
	}

	protected SDKSettings settings() {
		return new SDKSettings().setAPIKEY("test-api-key").setSupportMail("support@game.example")
				.setFacebookUrl("https://facebook.com/game").setTwitterUrl("https://twitter.com/game")
				.setFacebookAppId("fb-app").setTrackingShortcut("game");
	}

	/** startCydevan from the host, then the started intent opens CydevanActivity. */
	protected CydevanActivity startCydevan() {
		CydevanSDK.startCydevan(host);
		return open();
	}

	protected CydevanActivity startInGame() {
		CydevanSDK.startInGameScreen(host);
		return open();
	}

	protected CydevanActivity open() {
		// The started intent is consumed here, and when the host started nothing for a result the
		// shadow gives null and .intent throws, so open() must follow an SDK start call.
		Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
		// The controller is kept so tests can pause and resume the same activity later.
		controller = Robolectric.buildActivity(CydevanActivity.class, intent).setup();
		activity = controller.get();
		flush();
		return activity;
	}

	/** Runs queued AsyncTasks and main-thread work until none is left. */
	protected void flush() {
		// Tasks can post to the main thread, and that work can queue new tasks, so rounds repeat:
		// a round idles the looper and then runs the executor. It stops at the first round that
		// runs nothing, or after 10 rounds.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (executor.runAll() == 0) {
				break;
			}
		}
		// A final idle delivers main-thread work posted by the tasks of the last round.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		flush();
	}

	/**
	 * No flush here: the text only takes effect at the next click.
	 */
	protected void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Title and message of the dialog on top, or null when none shows. */
	protected String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		// Example: a dialog titled "A" with message "B" gives "A / B".
		return shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
	}

	protected String string(int id) {
		return activity.getString(id);
	}

	/** Waits for the tracking server to receive an event containing the text. */
	protected void awaitTracked(String text) throws InterruptedException {
		// Polls every 50 ms, up to 100 times (about five seconds), before failing.
		for (int i = 0; i < 100; i++) {
			// Iterating a Collections.synchronizedList needs its lock, because the server's
			// handler threads add to it at the same time.
			synchronized (server.trackedEvents) {
				for (String event : server.trackedEvents) {
					if (event.contains(text)) {
						return;
					}
				}
			}
			Thread.sleep(50);
		}
		fail("not tracked: " + text + " in " + server.trackedEvents);
	}

	protected CydevanActivity playAsGuest() {
		startCydevan();
		click(R.id.btnStartGuest);
		return activity;
	}

	protected CydevanActivity registerByEmail(String email) {
		startCydevan();
		click(R.id.btnStartRegistration);
		// "secret1" has seven characters from the stub server's allowed set, within its 6 to 30
		// range, and the retyped password matches.
		fillRegistration(email, "secret1", "secret1");
		click(R.id.btnRegistrationContinue);
		return activity;
	}

	protected void fillRegistration(String email, String password, String retype) {
		type(R.id.etRegistrationEmail, email);
		type(R.id.etRegistrationPassword, password);
		type(R.id.etRegistrationPasswordRetype, retype);
	}

	/** The user handed back to the host, after checking the activity ended with RESULT_OK. */
	protected CydevanUserModel resultUser() {
		// The activity must already be finishing with RESULT_OK, or the test fails here before the
		// extra is read.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return (CydevanUserModel) shadowOf(activity).getResultIntent()
				.getSerializableExtra(CydevanActivity.RESULT_USER);
	}
}
