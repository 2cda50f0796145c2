/*
 * Checks a full launch. The starter exists, every view named in the layout is present and tagged,
 * and the main panels stack from the top without gaps. The wake lock is held, brightness is left
 * to the system, and the player streams the HLS address into the player view without controls.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * LoadLayout tags each view with its own name, so every entry must read back as its tag.
	 */
	static final String[] VIEWS = {"exoplayerview", "lbldemo", "lblmax", "imglogo", "pnllogo", "pnlvideo", "pnlsocial",
			"pnlsocialcontainer", "pnladvert", "pnlservice", "pnladdress", "pnlbottom", "pnlweb", "pnlphone", "pnlseperator",
			"imgfacebook", "imginstagram", "imgtwiter", "imgwhatsapp", "imgyoutube"};
	/**
	 * Panels in top-to-bottom order; each must start where the one before ends.
	 */
	static final String[] STACK = {"pnllogo", "pnlvideo", "pnlsocial", "pnladvert", "pnlservice", "pnladdress", "pnlbottom"};

	static ViewWrapper<?> view(String name) throws Exception {
		// Reads the public field "_" + name from the current main by reflection, so a misspelt
		// name fails with NoSuchFieldException.
		return (ViewWrapper<?>) main.class.getField("_" + name).get(main.mostCurrent);
	}

	@Test
	public void launchLoadsLayoutStacksPanelsAndPlaysTheStream() throws Exception {
		Host.launch();
		assertNotNull(starter.mostCurrent);
		for (String name : VIEWS)
			assertEquals(name, view(name).getObject().getTag());
		assertEquals(0, view("pnllogo").getTop());
		for (int i = 1; i < STACK.length; i++)
			assertEquals(view(STACK[i - 1]).getTop() + view(STACK[i - 1]).getHeight(), view(STACK[i]).getTop());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// -1 is WindowManager's BRIGHTNESS_OVERRIDE_NONE, so the window keeps the system
		// brightness.
		assertEquals(-1f, main.mostCurrent.getWindow().getAttributes().screenBrightness, 0);
		assertEquals(main._hlsurl, main._player1.player.getCurrentMediaItem().localConfiguration.uri.toString());
		assertTrue(main._player1.player.getPlayWhenReady());
		assertSame(main._player1, main.mostCurrent._exoplayerview.player);
		assertFalse(main.mostCurrent._exoplayerview.useController);
		assertEquals("FILL", main.mostCurrent._exoplayerview.resizeMode);
	}
}
