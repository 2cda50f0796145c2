/*
 * Runs main until the stream is ready or has failed, up to 10000 ms. It then prints the B4A log,
 * the visible view tree with positions and sizes, the message boxes on screen and the latest
 * toast.
 */
package org.selnovio.tv.mp;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app's start (not a test): runs main in Robolectric and prints its log and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.launch();
		Host.runUntil(() -> main._player1.player.getPlaybackState() == Player.STATE_READY || main._player1.player.getPlayerError() != null, 10000);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			System.out.println("log: " + item.msg);
		print(main.mostCurrent.layout, "");
		for (String dialog : Host.dialogs())
			System.out.println("dialog: " + dialog);
		if (ShadowToast.getLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
	private static void print(View v, String indent) {
		// A hidden view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// The root panel has no tag, so it prints as "activity"; every other view has the name tag
		// that LoadLayout gave it.
		System.out.println(indent + (v.getTag() == null ? "activity" : v.getTag()) + " at " + v.getLeft() + "," + v.getTop()
				+ " size " + v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
