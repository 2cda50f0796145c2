/*
 * Runs a one-screen live video player. The activity builds a root layout, polls until it has a
 * real size, and then runs the create and resume routines below. Those routines load layout 1,
 * prepare the HLS stream on a static player, and place panels for portrait or landscape.
 * Lifecycle, key, menu and permission callbacks are passed to processBA under lowercase event
 * names that match the static methods here, and static fields such as mostCurrent, isFirst and the
 * player outlive any single activity instance. Setup runs in a fixed order: process globals once
 * per process, then globals per instance, then activity_create and activity_resume.
 */
package org.selnovio.tv.mp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.whatsapp.Whatssapp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static handler read it, so work aimed at a paused or replaced instance is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on each onCreate. WaitForLayout sets it once the layout has a width, which
	 * ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised, so the player is
	 * initialized and prepared once even when the activity is recreated.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the player and the phone objects are built once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Lazily cached on the first key event. Null means not yet checked, so subExists runs at most
     * once per instance for each of these two names.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process builds processBA with the application context, so it
        // is not tied to this activity; later instances reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "org.selnovio.tv.mp", "org.selnovio.tv.mp.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// Reaching this branch means processBA already exists and this is a recreated
			// instance. A remembered older instance is finished unless it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create, because no views exist
        // before then.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView or Android throws. Both flags are
		// constants, so the title is always removed and the window is always full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the previous instance's activity-level reference until afterFirstLayout installs
        // this one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wfl = new WaitForLayout();
        // Polling starts after 5 ms only when startFromActivity returns true; otherwise nothing is
        // posted here and wfl is only handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wfl, false))
		    BA.handler.postDelayed(wfl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root layout still has zero width. Once a width exists
	 * it pins the measured size into the layout params and calls afterFirstLayout exactly once. It
	 * stops silently if the activity was paused, which leaves mostCurrent null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, so the root keeps exactly
			// these dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during polling; this one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.selnovio.tv.mp", "org.selnovio.tv.mp.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the static view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: SHELL is raised on the first run, then CREATE with this instance's
        // objects, and the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.selnovio.tv.mp.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. The player and phone objects from the process globals must exist
        // before the per-instance globals and activity_create use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is cleared only afterwards, so a recreated
        // activity passes false and skips player setup.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have paused or replaced this instance; in that case resume is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 or later, so the menu
        // is rebuilt after create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	
	 /**
	  * Filled by addMenuItem. While it stays null, onCreateOptionsMenu returns false and no menu
	  * is shown.
	  */
	 ArrayList<B4AMenuItem> menuItems; 
	 public void addMenuItem(B4AMenuItem item) { 
		if (menuItems == null) 
			menuItems = new ArrayList<B4AMenuItem>(); 
		menuItems.add(item); 
	}
	 @Override 
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 try {
	            // Turns on the action bar home button only when an activity_actionbarhomeclick
	            // handler exists. If getActionBar or ActionBar cannot be found, the catch below
	            // prints the error.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	        	e.printStackTrace();        	
	        }
		// A hook that returns true takes over the menu, and the stored items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // On API 11 or later, items flagged addToBar appear in the action bar when
                    // there is room; on older versions the flag has no effect.
                    if (mi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                	e.printStackTrace();                
                }
            }
			// The event name is lowercased before _click is appended, so an item named MnuPlay
			// raises mnuplay_click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
		 // Only the home button is handled here. Other items carry their own click listeners set
		 // in onCreateOptionsMenu.
		 if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
		return super.onOptionsItemSelected(item); 
		} 
	@Override
	 public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    

	    // The hook's result is ignored; returning true keeps the menu shown.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	 } 
	 /**
	  * Sends the item title as the sender, using the stored lowercase name plus _click.
	  */
	 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * True between onCreate or onResume and the next onPause, since only those set and clear
     * mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return main.mostCurrent != null;
    }

	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching handler exists. The static _activity_windowfocuschanged below
       // only writes a log line.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is reported as consumed at once and handled on a later
			// handler turn, where the keypress result decides whether to finish. Other keys are
			// handled directly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code. A null or true result consumes the key, and a
	 * false result for Back finishes the activity. Example: Back in portrait makes
	 * _activity_keypress return false, so the activity finishes.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached the same way as onKeySubExist. A null or true result from activity_keyup consumes
		// the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when afterFirstLayout never ran for this instance, or when a newer
        // instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing separates a user close (true) from rotation or backgrounding, and the same
        // value reaches activity_pause as userClosed.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + (activityBA.activity.isFinishing()) + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage ignore this
        // instance.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so that a recreated one can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the ResumeMessage is posted, so the message can check that it still belongs
        // to the current instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on a later handler turn. It does nothing if the activity paused or another instance
     * became current in the meantime; otherwise it unpauses and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (main.mostCurrent != null)
                processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // The result goes to processBA first. The hook receives only the two codes, not the data
        // intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs for each new instance, because the globals hold view wrappers that belong to one
	 * activity.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each permission in the result raises its own activity_permissionresult event with a flag
		// that is true when it was granted.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the player survives activity recreation. It is created in _process_globals and
 * prepared only when activity_create gets firsttime true.
 */
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public static anywheresoftware.b4a.phone.Phone _p = null;
/**
 * View fields are per instance and are replaced with fresh wrappers by _globals each time an
 * instance is created.
 */
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _exoplayerview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldemo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnladdress = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
public static String _hlsurl = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnllogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvideo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlweb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlphone = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlseperator = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnladvert = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservice = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsocial = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsocialcontainer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfacebook = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imginstagram = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtwiter = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgwhatsapp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgyoutube = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmax = null;
public org.selnovio.tv.mp.starter _starter = null;

/**
 * The flag is set before the calls, so a failed first attempt is not retried. Any failure is
 * rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            // The starter module's process globals are set up after this activity's own.
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * On the first create only, the player is initialized with the prefix player, which matches the
 * _player_ handlers below, and prepared from _hlsurl. Every create then loads layout 1, stacks the
 * panels, requests keep-alive, returns brightness to the system value, attaches the player to the
 * view without controls, fills the view and starts playback.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_player1.Initialize(processBA,"player");
_player1.Prepare(_player1.CreateHLSSource(_hlsurl));
 };
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
_portraitalign();
_pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_p.SetScreenBrightness(processBA,WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
mostCurrent._exoplayerview.setPlayer(_player1);
mostCurrent._exoplayerview.setUseController(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._exoplayerview.setResizeMode("FILL");
_player1.Play();
return "";
}
/**
 * Runs only when the user closes the activity: the player is paused and released, keep-alive is
 * released, and the app exits. On rotation nothing is released, so playback continues into the
 * recreated instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_player1.Pause();
_player1.Release();
_pw.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Runs after each create and each later resume. Example: a screen 1920 wide and 1080 high counts
 * as landscape, so every panel except video is hidden and the video panel and view take 1920 by
 * 1080. In portrait only the view is sized to the panel placed by _portraitalign. The demo label
 * is always hidden and the player view is sent behind its siblings.
 */
public static String  _activity_resume() throws Exception{
// In landscape the video panel fills the whole activity.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._pnllogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnladvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnladdress.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlservice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsocial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmax.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlvideo.setTop(mostCurrent._activity.getTop());
mostCurrent._pnlvideo.setLeft(mostCurrent._activity.getLeft());
mostCurrent._pnlvideo.setWidth(mostCurrent._activity.getWidth());
mostCurrent._pnlvideo.setHeight(mostCurrent._activity.getHeight());
mostCurrent._exoplayerview.setTop(0);
mostCurrent._exoplayerview.setLeft(0);
mostCurrent._exoplayerview.setHeight(mostCurrent._pnlvideo.getHeight());
mostCurrent._exoplayerview.setWidth(mostCurrent._pnlvideo.getWidth());
 }else {
mostCurrent._exoplayerview.setTop(0);
mostCurrent._exoplayerview.setLeft(0);
mostCurrent._exoplayerview.setHeight(mostCurrent._pnlvideo.getHeight());
mostCurrent._exoplayerview.setWidth(mostCurrent._pnlvideo.getWidth());
 };
_demo(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._exoplayerview.SendToBack();
return "";
}
public static String  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0524289","WindowFocuschanged",0);
return "";
}
/**
 * Returns true only for Back in landscape, after orientation is handed back to the sensor. Any
 * other case returns false, which makes Back in portrait finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consume = anywheresoftware.b4a.keywords.Common.False;
// Back in landscape returns to the sensor orientation instead of closing.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_p.SetScreenOrientation(processBA,ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
_consume = anywheresoftware.b4a.keywords.Common.True;
 };
return _consume;
}

/**
 * Centers the label in the video panel using its current size. Example: a 1000 by 600 panel and a
 * 200 by 50 label give top 275 and left 400.
 */
public static String  _demo(boolean _visible) throws Exception{
if (_visible) { 
mostCurrent._lbldemo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldemo.setTop((int) (mostCurrent._pnlvideo.getHeight()/(double)2-mostCurrent._lbldemo.getHeight()/(double)2));
mostCurrent._lbldemo.setLeft((int) (mostCurrent._pnlvideo.getWidth()/(double)2-mostCurrent._lbldemo.getWidth()/(double)2));
mostCurrent._lbldemo.BringToFront();
 }else {
mostCurrent._lbldemo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Returns true only through the first branch; every other data state, listed or not, gives false.
 * The checks are string comparisons on GetDataState and the wifi_on setting.
 */
public static boolean  _checkconnection() throws Exception{
boolean _b = anywheresoftware.b4a.keywords.Common.True;
// Connected when mobile data is up or Wi-Fi is switched on; any other state counts as offline.
if (_p.GetDataState().equals("CONNECTED") || _p.GetSettings("wifi_on").equals(BA.NumberToString(1))) { 
 }else if(_p.GetDataState().equals("DISCONNECTED")) { 
_b = anywheresoftware.b4a.keywords.Common.False;
 }else if(_p.GetDataState().equals("SUSPENDED")) { 
_b = anywheresoftware.b4a.keywords.Common.False;
 }else if(_p.GetDataState().equals("CONNECTING")) { 
_b = anywheresoftware.b4a.keywords.Common.False;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 };
return _b;
}

/**
 * Creates fresh view wrappers for this instance and sets the stream address. It runs before
 * activity_create loads layout 1.
 */
public static String  _globals() throws Exception{
mostCurrent._exoplayerview = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_hlsurl = "http://tvstream.example:8080/live/stream.m3u8";
mostCurrent._lbldemo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnladdress = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllogo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlvideo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlweb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlphone = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlseperator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnladvert = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlservice = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsocial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsocialcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgfacebook = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imginstagram = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtwiter = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgwhatsapp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgyoutube = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmax = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}

/**
 * The app link wraps the web page address. If starting it throws, the exception is stored and
 * logged and a plain view intent for the page is started; a failure of that second start reaches
 * the caller.
 */
public static String  _imgfacebook_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",new StringBuilder().append("fb://facewebmodal/f?href=").append("https://www.facebook.com/examplechannel/").toString());
// Falls back to the browser when the app cannot handle the link.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01048583",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.facebook.com/examplechannel/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 };
return "";
}

/**
 * Same pattern: the app profile link is tried first, then the web profile if starting it throws.
 */
public static String  _imginstagram_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",new StringBuilder().append("http://instagram.com/_u/").append("examplechannel").toString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0983048",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://instagram.com/examplechannel/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 };
return "";
}

/**
 * Both the logo and the max label lock the screen to landscape, and Back then unlocks it through
 * _activity_keypress.
 */
public static String  _imglogo_click() throws Exception{
_scnorientation("landscape");
return "";
}

/**
 * Same pattern: the app user link is tried first, then the web page if starting it throws.
 */
public static String  _imgtwiter_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",new StringBuilder().append("twitter://user?screen_name=").append("exampletvchannel").toString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0917512",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.twitter.com/exampletvchannel/");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 };
return "";
}

/**
 * Opens a chat with a fixed number when the app is reported installed. Otherwise it shows a long
 * toast and calls launchMarket.
 */
public static String  _imgwhatsapp_click() throws Exception{
Whatssapp _w = new Whatssapp();
if (_w.isInstalled(processBA)) { 
_w.OpenChatWithNumber(processBA,"+15550100123");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("WhatsApp Not Installed"),anywheresoftware.b4a.keywords.Common.True);
_w.launchMarket(processBA);
 };
return "";
}

/**
 * Same pattern: the app channel link is tried first, then the web channel page if starting it
 * throws.
 */
public static String  _imgyoutube_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",new StringBuilder().append("youtube://channel/").append("UC0000000000000000000000").toString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0786440",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.youtube.com/channel/UC0000000000000000000000");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 };
return "";
}

public static String  _lblmax_click() throws Exception{
_scnorientation("landscape");
return "";
}

/**
 * Only writes a log line; the stream is not restarted when it completes.
 */
public static String  _player_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0327681","complete",0);
return "";
}

/**
 * When offline, a no-connection box is shown and then a second box with the player's message. When
 * online, only the message box appears.
 */
public static String  _player_error(String _message) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_checkconnection())) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No Internet Connection"),BA.ObjectToCharSequence("Error"),processBA);
 };
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence("Error"),processBA);
return "";
}

/**
 * Nothing is done when the player reports ready.
 */
public static String  _player_ready() throws Exception{
return "";
}

/**
 * Each panel's top is the bottom of the one above it. Example: a logo at 0 with height 200 and a
 * video panel of height 400 put video at 200 and social at 600. The social container is centered
 * horizontally inside the social panel.
 */
public static String  _portraitalign() throws Exception{
// Stacks the panels vertically below the logo.
mostCurrent._pnllogo.setTop(mostCurrent._activity.getTop());
mostCurrent._pnlvideo.setTop(mostCurrent._pnllogo.getTop()+mostCurrent._pnllogo.getHeight());
mostCurrent._pnlsocial.setTop(mostCurrent._pnlvideo.getTop()+mostCurrent._pnlvideo.getHeight());
mostCurrent._pnlsocialcontainer.setLeft((int) (mostCurrent._pnlsocial.getWidth()/(double)2-mostCurrent._pnlsocialcontainer.getWidth()/(double)2));
mostCurrent._pnladvert.setTop(mostCurrent._pnlsocial.getTop()+mostCurrent._pnlsocial.getHeight());
mostCurrent._pnlservice.setTop(mostCurrent._pnladvert.getTop()+mostCurrent._pnladvert.getHeight());
mostCurrent._pnladdress.setTop(mostCurrent._pnlservice.getTop()+mostCurrent._pnlservice.getHeight());
mostCurrent._pnlbottom.setTop(mostCurrent._pnladdress.getTop()+mostCurrent._pnladdress.getHeight());
mostCurrent._lblmax.BringToFront();
return "";
}

/**
 * Called once per process through initializeProcessGlobals, creating the objects that survive
 * activity recreation.
 */
public static String  _process_globals() throws Exception{
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_p = new anywheresoftware.b4a.phone.Phone();
return "";
}

/**
 * Only landscape is acted on; any other string leaves the orientation unchanged.
 */
public static String  _scnorientation(String _orientation) throws Exception{
if (_orientation.equals("landscape")) { 
_p.SetScreenOrientation(processBA,ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
 };
return "";
}
}
