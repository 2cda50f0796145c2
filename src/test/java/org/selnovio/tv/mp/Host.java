/*
 * Test helpers that launch main, rotate it, create the services it starts, advance the main looper
 * while ExoPlayer's threads work, and list the message boxes on screen. Every test starts with
 * launch, and most of their waits go through runUntil.
 */
package org.selnovio.tv.mp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Robolectric as the app's host: what a phone does and Robolectric leaves out, and no more. */
class Host {
	/** Starts main as the launcher does, creates the services that it started, and waits for its layout. */
	static ActivityController<main> launch() throws Exception {
		// setup() runs create, start, postCreate, resume and visible, so main is resumed when this
		// returns.
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		// Robolectric only records startService calls, so the starter exists only after this step.
		createStartedServices();
		// afterFirstLayout is static and may still be true from an earlier instance; the
		// mostCurrent check ties the wait to this instance.
		runUntil(() -> main.afterFirstLayout && main.mostCurrent == c.get(), 5000);
		return c;
	}
	/** Turns the screen as the qualifiers say; the activity is created anew and waits for its layout. */
	static void rotate(ActivityController<main> c, String qualifiers) throws Exception {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// After recreate, c.get() returns the new instance, which is why callers fetch it again.
		c.recreate();
		// Unlike launch, this waits on afterFirstLayout alone.
		runUntil(() -> main.afterFirstLayout, 5000);
	}
	static void createStartedServices() throws Exception {
		// getNextStartedService removes each intent it returns, so the loop ends on an empty queue
		// and a later call never creates the same service twice.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
			Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create();
	}
	/** Runs the main looper, and lets the player's threads work, until done or ms of the clock have passed. */
	static void runUntil(BooleanSupplier done, long ms) throws InterruptedException {
		// Each round moves the looper clock on by 20 ms and sleeps 2 ms of real time for other
		// threads. With ms = 5000 that is at most 250 rounds, and done is checked before each
		// round.
		for (long t = 0; t < ms && !done.getAsBoolean(); t += 20) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(2);
		}
		// A final idle runs the tasks already due, even when done was true from the start.
		shadowOf(getMainLooper()).idle();
	}
	/** The message boxes that show, each as "title: message". */
	static List<String> dialogs() {
		List<String> shown = new ArrayList<String>();
		// Dismissed dialogs stay in getShownDialogs, so only those still showing are listed.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing()) {
				// The cast needs every showing dialog to be an AlertDialog, which is what
				// Common.MsgboxAsync builds.
				ShadowAlertDialog s = shadowOf((AlertDialog) d);
				shown.add(s.getTitle() + ": " + s.getMessage());
			}
		return shown;
	}
}
