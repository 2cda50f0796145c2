// Stand-in for B4A's Phone library (anywheresoftware.b4a.phone), written from main's calls.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
	private static final String[] DATA_STATES = {"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED"};

	/** Sets the current activity's brightness from 0 to 1; -1 leaves it to the system. */
	public void SetScreenBrightness(BA ba, float value) {
		Activity a = (Activity) ba.activityContext();
		WindowManager.LayoutParams lp = a.getWindow().getAttributes();
		lp.screenBrightness = value;
		a.getWindow().setAttributes(lp);
	}
	/** Asks for an orientation, one of ActivityInfo.SCREEN_ORIENTATION_*: 0 landscape, -1 unspecified. */
	public void SetScreenOrientation(BA ba, int orientation) {
		((Activity) ba.activityContext()).setRequestedOrientation(orientation);
	}
	/** The mobile data connection: CONNECTED, CONNECTING, DISCONNECTED or SUSPENDED. */
	public String GetDataState() {
		TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		return DATA_STATES[tm.getDataState()];
	}
	/** The named global setting, or "" when it is not set. */
	public String GetSettings(String name) {
		String value = Settings.Global.getString(BA.applicationContext.getContentResolver(), name);
		return value == null ? "" : value;
	}

	public static class PhoneWakeState {
		private PowerManager.WakeLock wakeLock;
		/** Keeps the screen on, bright or dimmed, until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A:KeepAlive");
			wakeLock.acquire();
		}
		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
		}
	}
}
