// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: starts
// the app's starter service before the first activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean starterCreated;
		private static Runnable waiting;
		/**
		 * Returns true when the starter service has been created, so the caller goes on itself.
		 * Otherwise starts the service, which runs afterStarter when it is created, and false.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean fromService) {
			if (starterCreated)
				return true;
			waiting = afterStarter;
			activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
			return false;
		}
		/** Called by the starter service once it is created. */
		public static void onStarterCreated() {
			starterCreated = true;
			if (waiting != null)
				BA.handler.post(waiting);
			waiting = null;
		}
	}
}
