/*
 * Drives the example game end to end in a Robolectric test: GameActivity starts the SDK for a
 * result, openSdk builds the started CydevanActivity from that intent, the test taps through it,
 * and handBack feeds CydevanActivity's result code and intent into GameActivity's
 * onActivityResult. All AsyncTask work goes to one paused executor, so nothing runs in the
 * background until settle drains it together with the main looper. The system properties point the
 * SDK at the stub server and must be set before GameActivity is built, because its onCreate
 * already starts the SDK.
 */
package com.rennovia.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennovia.sdk.CydevanActivity;
import com.rennovia.sdk.R;
import com.rennovia.sdk.sdk.CydevanSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * The start: runs GameActivity under Robolectric against the stub servers, hands each intent it
 * starts to CydevanActivity as Android would, prints the screen, plays as a guest, then starts
 * again to show the remembered login. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	/**
	 * AsyncTask background work queues here and runs only when settle calls runAll, which keeps
	 * the order of steps fixed.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();

	@Test
	public void run() throws Exception {
		StubServer server = StubServer.start(0);
		System.setProperty("cydevan.api.url", server.getApiUrl());
		System.setProperty("cydevan.tracking.url", server.getTrackingUrl());
		// Must come before any screen starts a task; the finally block hands AsyncTask back its
		// default executor by passing null.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		try {
			GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

			CydevanActivity sdk = openSdk(game);
			System.out.println("screen: " + sdk.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
			printButtons(sdk.findViewById(R.id.container));
			System.out.println("player taps: Play now");
			sdk.findViewById(R.id.btnStartGuest).performClick();
			settle();
			handBack(game, sdk);

			System.out.println("game starts the SDK again");
			CydevanSDK.startCydevan(game);
			// No tap here: the result the new CydevanActivity set while it started and settled
			// goes straight back to the game.
			handBack(game, openSdk(game));
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
			Thread.sleep(500);
			server.stop();
		}
	}

	private CydevanActivity openSdk(GameActivity game) {
		// Takes the next intent the game started for a result, so each call consumes one start;
		// the second run works only because startCydevan queued a fresh one.
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		CydevanActivity sdk = Robolectric.buildActivity(CydevanActivity.class, intent).setup().get();
		settle();
		return sdk;
	}

	private void handBack(GameActivity game, CydevanActivity sdk) {
		// Robolectric matches sdk.getIntent() against the intents the game started for a result to
		// find the request code, then calls onActivityResult.
		shadowOf(game).receiveResult(sdk.getIntent(), shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
	}

	private void settle() {
		// Loops because a finished background task posts onPostExecute to the main looper, and
		// that can start another task; it stops only after a pass in which runAll ran nothing.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}

	private void printButtons(View view) {
		// Walks the tree depth first. Only leaf TextViews, buttons included, that are clickable
		// and visible get printed. A hidden ViewGroup's children are still visited, because only
		// the leaf's own visibility is checked.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.isClickable() && view.getVisibility() == View.VISIBLE) {
			System.out.println("  button: " + ((TextView) view).getText());
		}
	}
}
