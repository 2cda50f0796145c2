// Stand-in for B4A's core keywords (anywheresoftware.b4a.keywords.Common), written from main's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}
	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}
	public static void StartActivity(BA ba, Object intent) {
		ba.activityContext().startActivity((Intent) intent);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	/** Shows the message box and goes on at once; a pause of the activity closes it. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// B4A's MsgboxAsync returns an object for Wait For and raises Msgbox_Result when the box
		// closes; this stub returns nothing and raises no event.
		Msgbox.open.add(new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show());
	}
	/** Ends the app's process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
