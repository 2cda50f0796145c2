/*
 * Checks screen layout and orientation. The player fills the video panel in portrait and
 * landscape, and in landscape every other top-level panel is hidden. The logo and max label ask
 * for landscape. A second launch finishes the first activity but keeps the same ExoPlayer.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.selnovio.tv.mp.LaunchTest.view;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	/** The player view fills the video panel, behind its other children, and the demo label is hidden. */
	static void assertPlayerFillsVideoPanel() throws Exception {
		ViewWrapper<?> player = view("exoplayerview"), video = view("pnlvideo");
		assertEquals(0, player.getLeft());
		assertEquals(0, player.getTop());
		assertEquals(video.getWidth(), player.getWidth());
		assertEquals(video.getHeight(), player.getHeight());
		// Being child 0 of the video panel puts the player behind its siblings.
		assertSame(player.getObject(), ((ViewGroup) video.getObject()).getChildAt(0));
		assertEquals(View.GONE, view("lbldemo").getObject().getVisibility());
	}

	@Test
	public void resumeLayoutFitsPortraitAndLandscape() throws Exception {
		ActivityController<main> c = Host.launch();
		assertPlayerFillsVideoPanel();
		Host.rotate(c, "+land");
		ViewGroup root = main.mostCurrent.layout;
		assertTrue(root.getWidth() > root.getHeight());
		// In landscape only pnlvideo stays visible; each child's tag is the failure message.
		for (int i = 0; i < root.getChildCount(); i++)
			assertEquals(root.getChildAt(i).getTag().toString(), root.getChildAt(i).getTag().equals("pnlvideo"),
					root.getChildAt(i).getVisibility() == View.VISIBLE);
		ViewWrapper<?> video = view("pnlvideo");
		assertEquals(0, video.getLeft());
		assertEquals(0, video.getTop());
		assertEquals(root.getWidth(), video.getWidth());
		assertEquals(root.getHeight(), video.getHeight());
		assertPlayerFillsVideoPanel();
	}

	@Test
	public void logoAndMaxLabelAskForLandscape() throws Exception {
		main m = Host.launch().get();
		for (String name : new String[] {"imglogo", "lblmax"}) {
			// Resets the orientation before each click, so each view has to set it itself.
			m.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			view(name).getObject().performClick();
			assertEquals(name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());
		}
	}

	@Test
	public void laterCreationFinishesThePreviousOneAndKeepsThePlayer() throws Exception {
		ActivityController<main> first = Host.launch();
		Object player = main._player1.player;
		// Pausing must not stop playback or drop the wake lock.
		first.pause();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(main._player1.player.getPlayWhenReady());
		ShadowLog.clear();
		Host.launch();
		assertTrue(first.get().isFinishing());
		// _player1 is static, so the second instance reuses the same ExoPlayer rather than making
		// another.
		assertSame(player, main._player1.player);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("isFirst = false")));
	}
}
