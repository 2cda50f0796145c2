/*
 * Drives main's event subs through the BA stubs. It covers the connection check against a faked
 * phone state, the order of logged events, and the activity callbacks. The last test ends with a
 * pause, after which neither the error box nor a click has any lasting effect.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.B4AMenuItem;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	/** Sets the phone's mobile data state and its wifi_on setting. */
	static void connection(int dataState, String wifiOn) {
		Context app = RuntimeEnvironment.getApplication();
		// Robolectric's shadow TelephonyManager then reports this value from getDataState.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(dataState);
		Settings.Global.putString(app.getContentResolver(), "wifi_on", wifiOn);
	}

	@Test
	public void connectionCountsMobileDataOrWifiOnly() throws Exception {
		// The launch only brings up main and its BA; the four cases below then call the sub
		// directly.
		Host.launch();
		connection(TelephonyManager.DATA_DISCONNECTED, null);
		// Across the four cases the sub is true only when mobile data is DATA_CONNECTED or wifi_on
		// is "1". For example, DATA_CONNECTING with wifi "1" counts, while DATA_SUSPENDED with
		// wifi "0" does not.
		assertFalse(main._checkconnection());
		connection(TelephonyManager.DATA_CONNECTED, null);
		assertTrue(main._checkconnection());
		connection(TelephonyManager.DATA_CONNECTING, "1");
		assertTrue(main._checkconnection());
		connection(TelephonyManager.DATA_SUSPENDED, "0");
		assertFalse(main._checkconnection());
	}

	@Test
	public void playerCompleteAndFocusChangesAreLogged() throws Exception {
		main m = Host.launch().get();
		// Clears the launch's log lines, so that entries 0 and 1 are the two events below.
		ShadowLog.clear();
		// raiseEvent runs the sub at once on this thread, so its log line comes before the focus
		// change's.
		main.processBA.raiseEvent(main._player1, "player_complete");
		m.onWindowFocusChanged(true);
		assertEquals("complete", ShadowLog.getLogsForTag("B4A").get(0).msg);
		assertEquals("WindowFocuschanged", ShadowLog.getLogsForTag("B4A").get(1).msg);
	}

	@Test
	public void activityCallbacksRunThroughBA() throws Exception {
		ActivityController<main> c = Host.launch();
		main m = c.get();
		// The item must become the first entry that onCreateOptionsMenu adds, with its title.
		m.addMenuItem(new B4AMenuItem("Channels", null, "mnuChannels", true));
		RoboMenu menu = new RoboMenu(m);
		assertTrue(m.onCreateOptionsMenu(menu));
		assertEquals("Channels", menu.getItem(0).getTitle());
		((RoboMenuItem) menu.getItem(0)).click();
		// The home button counts as handled, and any other id as not.
		assertTrue(m.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertFalse(m.onOptionsItemSelected(new RoboMenuItem(1)));
		// One permission is granted and one denied; the check is that main takes the mixed result
		// without an exception.
		m.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertFalse(m.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
		m.onActivityResult(1, Activity.RESULT_OK, null);
		// Lets anything these callbacks posted run before the paused part starts.
		Host.runUntil(() -> false, 20);

		// Whatever box the error sub shows must be gone once the activity pauses.
		main._player_error("Playback failed");
		c.pause();
		assertEquals(0, Host.dialogs().size());
		m.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		// While paused, BA skips events that are not allowed during a pause, so this click leaves
		// the orientation as set. In ScreenTest the same click asks for landscape.
		m._imglogo.getObject().performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, m.getRequestedOrientation());
	}
}
