/*
 * Checks the error path. At the first launch the phone shows no data connection, so the stream
 * that main prepares fails, and two boxes appear: the no-connection box, then ExoPlayer's error
 * message. After both are dismissed and data is connected, a new prepare shows only the player's
 * error.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;

import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.Msgbox;

/** Its own class, so its own process: ExoPlayer's error comes once for the player that main prepares. */
@RunWith(RobolectricTestRunner.class)
public class PlayerErrorTest {
	@Test
	public void playerErrorTellsOfTheMissingConnectionOnlyWhenOffline() throws Exception {
		Host.launch();
		// Waits up to 10000 ms of looper time for both boxes.
		Host.runUntil(() -> Host.dialogs().size() == 2, 10000);
		String error = "Error: " + main._player1.player.getPlayerError().getMessage();
		assertEquals(Arrays.asList("Error: No Internet Connection", error), Host.dialogs());

		// Closes both boxes through Msgbox, so the second list starts empty.
		Msgbox.dismiss(true);
		EventsTest.connection(TelephonyManager.DATA_CONNECTED, null);
		main._player1.Prepare(main._player1.CreateHLSSource(main._hlsurl));
		Host.runUntil(() -> Host.dialogs().size() > 0, 10000);
		// Runs 200 ms more, so a late no-connection box would show before the list is compared.
		Host.runUntil(() -> false, 200);
		assertEquals(Arrays.asList(error), Host.dialogs());
	}
}
