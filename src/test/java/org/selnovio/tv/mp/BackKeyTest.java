/*
 * Checks main's back key in two steps. In landscape the key is consumed and only drops the forced
 * orientation, leaving the activity open. In portrait it finishes the activity, and the pause that
 * follows stops and releases the player, frees the wake lock and kills the process.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.os.Process;
import android.view.KeyEvent;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	static boolean back(main m) throws Exception {
		boolean consumed = m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idles the looper for about 20 ms, so that work the key posts is done before the caller
		// asserts.
		Host.runUntil(() -> false, 20);
		return consumed;
	}

	@Test
	public void backTurnsLandscapeToSensorThenClosesTheAppInPortrait() throws Exception {
		ActivityController<main> c = Host.launch();
		Host.rotate(c, "+land");
		main m = c.get();
		m.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		assertTrue(back(m));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, m.getRequestedOrientation());
		assertFalse(m.isFinishing());

		Host.rotate(c, "+port");
		// The listener goes on before the second back key, so it is in place for the release that
		// the pause brings.
		AtomicBoolean released = new AtomicBoolean();
		main._player1.player.addAnalyticsListener(new AnalyticsListener() {
			@Override
			public void onPlayerReleased(EventTime eventTime) {
				released.set(true);
			}
		});
		assertTrue(back(c.get()));
		assertTrue(c.get().isFinishing());
		c.pause();
		// The release may come only after the player's own threads have run, so the looper keeps
		// running until it is seen or 1000 ms have passed.
		Host.runUntil(released::get, 1000);
		assertFalse(main._player1.player.getPlayWhenReady());
		assertTrue(released.get());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
