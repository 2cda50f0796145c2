// Stand-in for B4A's runtime (anywheresoftware.b4a), written from main's calls: the message boxes
// that are open, so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	public static void dismiss(boolean includeAsync) {
		isDismissing = true;
		if (includeAsync) {
			for (Dialog d : open)
				d.dismiss();
			open.clear();
		}
	}
}
