// Stand-in for B4A's runtime (anywheresoftware.b4a), written from main's calls: the BA object that
// raises a module's events by name, one for the process and one for each activity instance.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	/** What the process BA and the activity BAs made from it share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		boolean isActivityPaused = true;
		public Exception lastException;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		activity = context instanceof Activity ? (Activity) context : null;
		applicationContext = (Application) context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}
	/** Maps each sub, a static method named _name, to its lower-case event name. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}
	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}
	/** The current activity, or the context that this BA was made with when none is shown. */
	public Context activityContext() {
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? context : a.activity;
	}
	/** Runs the sub and returns its result; an event whose sub is missing is passed over. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent, Object... params) {
		Method m = sharedProcessBA.htSubs.get(event.toLowerCase(cul));
		if (m == null || (!allowDuringPause && sharedProcessBA.isActivityPaused))
			return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissedEvent, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}
	/** A hook is a sub of that name; it has handled the call when it returns true. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No module here starts an activity for a result, so no result is awaited.
	}
	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}
	/**
	 * Fixed false in this stub; B4A's runtime reports here whether the app runs in its debugger's
	 * shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
