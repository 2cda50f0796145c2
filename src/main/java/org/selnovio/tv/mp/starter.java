/*
 * Android service that is started while main launches; its creation stores the instance in
 * mostCurrent, which LaunchTest checks, and logs its start. The service offers no binding.
 */
package org.selnovio.tv.mp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class starter extends Service{
	public static starter mostCurrent;
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		BA.LogInfo("** Service (starter) Create **");
		// The first activity waits for the starter; its creation lets that activity go on.
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStarterCreated();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound, so no binder is returned.
		return null;
	}

public static String  _process_globals() throws Exception{
return "";
}
}
