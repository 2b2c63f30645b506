/*
 * Runs a three-level lyrics browser: a list of artist names (_art), the song titles of the chosen
 * artist (_l1) and the lyrics of the chosen song (_l2). Each level is filled by posting an SQL
 * text to a web endpoint and parsing the JSON array reply in _jobdone. The job name sent with each
 * request (_artistsjob, _titlesjob or _lyricsjob) tells _jobdone which list to fill. Android
 * lifecycle callbacks go to the BA runtime, which raises the lowercase subs below; the
 * per-activity BA and _activity exist only once WaitForLayout sees the first layout. Which list is
 * visible is the navigation state that the back key and the Refresh menu item read and reset.
 */
package com.zalbevik.kenya;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sec extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance now in the foreground. onCreate and onResume set it and onPause clears it. The
	 * static event subs reach every view through it, so they need it to be non-null.
	 */
	public static sec mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to
	 * false, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout ends. It decides whether onCreate builds processBA,
	 * and it is passed to _activity_create as firsttime.
	 */
	static boolean isFirst = true;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive, so two copies of this screen do not stay open.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Runtime for the whole process, created once on the application context, so it outlives
         * any single instance. Every event in this class is raised through it.
         */
        public static BA processBA;
    BALayout layout;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;
/**
 * Job names; _process_globals assigns them. _jobdone matches a finished job's name against
 * _artistsjob, _titlesjob and _lyricsjob, so these three must differ.
 */
public static String _artistsjob = "";
public static String _lyricsjob = "";
public static String _ima3 = "";
public static String _app1 = "";
public static String _app2 = "";
public static String _app3 = "";
public static String _titlesjob = "";
public static String _photo2 = "";
public static String _photo3 = "";
public static String _fash1 = "";
public static String _fash2 = "";
public static String _fash3 = "";
public static String _vid1 = "";
public static String _vid2 = "";
public static String _its = "";
public static String _fd = "";
public static String _fdd = "";
public static String _fddd = "";
/**
 * Created in _process_globals and opened on favv.sqlite by _activity_create only while it is not
 * initialized, so a recreated activity reuses the open connection.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Holds the last clicked artist or title until the lyrics reply replaces it with the cleaned
 * lyrics text; _fav_click and _share_click read it.
 */
public static String _lyrics = "";

        @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation builds processBA and sets the device scale that BALayout uses to
		// convert dip sizes.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalbevik.kenya", "com.zalbevik.kenya.sec");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (sec).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		
        mostCurrent = this;
        // Drops the shared link to the previous instance's BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // The content view has zero size until Android measures it, so the create event is put off
        // until WaitForLayout finds a non-zero width.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true; otherwise wl was
        // already handed to the helper, and nothing here posts it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // An instance that was replaced before its layout was measured must not raise any events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalbevik.kenya", "com.zalbevik.kenya.sec");
        
        // A weak link, so the process runtime can reach this activity's BA without keeping a
        // finished activity in memory.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        // In shell mode the process and this activity are announced to the shell first, and the
        // activity wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalbevik.kenya.sec", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, reached by reflection through main, then this activity's
        // globals event, which runs _globals. _activity_create depends on the view wrappers that
        // _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sec) Create, isFirst = " + isFirst + " **");
        // Raises _activity_create with firsttime equal to isFirst. isFirst is cleared right after,
        // so only the first creation in the process passes true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create sub led to a pause, onPause has already set mostCurrent to null, and the
		// resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sec) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection, so the options menu is rebuilt with any items
        // added during creation. A failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	   @Override
	 public void addMenuItem(B4AMenuItem item) {
		 // The list is built lazily. Items collected here become Android menu entries in
		 // onCreateOptionsMenu.
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	   @Override 
	   public boolean onCreateOptionsMenu(android.view.Menu menu) {
		   super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub exists to handle its click;
            // any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();            
        }
		// A hook that returns true has built the menu itself.
		boolean res = processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu});
		if (res)
			return true;
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar are placed on the action bar, and only if there
                    // is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 
                            android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
			// The event name is lowercased so the click raises "<name>_click" under the same
			// lowercase name the subs use.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		 
		return true;
	 } 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick; other items go to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Returns true so the menu is still shown after the hook has run.
    return true;
    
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
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, which _executeremotequery uses as the target of a job's result.
     */
    public static Class<?> getObject() {
		return sec.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists lookup is cached; null means it has not been checked yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, the back key is handled by posting the event to the handler and
			// returning true at once. Other keys raise the event directly and fall through to the
			// default handling when the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result counts as handled. False on the back key finishes the activity; false
			// on any other key lets the default run. For example, _activity_keypress returns False
			// when neither _l1 nor _l2 is visible, so back then closes this screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached in the same way as onKeySubExist, for the activity_keyup sub.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Makes getIntent return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation is still waiting for the layout, so there is nothing to
        // pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sec) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event reports userClosed as isFinishing, which is true when the activity is
        // being closed rather than hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs return without
        // doing anything.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume event lets it run after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, 
          android.content.Intent data) {
        // The result goes to the BA runtime first; the hook receives only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with its name and whether it
        // was granted.
        for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Reaches main's initializeProcessGlobals by reflection. Any failure is rethrown unchecked and
     * stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Wrapper for this activity. It is set in afterFirstLayout, and onPause reads a null value as
 * "creation not finished".
 */
ActivityWrapper _activity;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public de.amberhome.objects.FloatingActionButtonWrapper _fav = null;
public de.amberhome.objects.FloatingActionButtonWrapper _share = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _dsfloatingactionbutton1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _l1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _l2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _art = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _sv = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _si = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.zalbevik.kenya.main _main = null;
public com.zalbevik.kenya.starter _starter = null;
public com.zalbevik.kenya.favs _favs = null;
public com.zalbevik.kenya.dss _dss = null;
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Builds the home screen: it loads the layout, sets up the ads, asks for the artist list and
 * styles the three lists so that only the artist list shows. A progress dialog stays up until
 * _jobdone hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _height = 0;
// The views styled below come from this layout.
mostCurrent._activity.LoadLayout("home2",mostCurrent.activityBA);
// The dialog cannot be cancelled; _jobdone hides it whether the request succeeds or fails.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Initializing..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000000",mostCurrent._bannerad.SIZE_SMART_BANNER);
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/1111111111");
// The reply arrives asynchronously in _jobdone, which matches it to case 0 by its job name.
_executeremotequery("SELECT names,country FROM semass WHERE country='KENYA' ORDER BY names",_artistsjob);
// the favourites database is copied out of the assets on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favv.sqlite")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"favv.sqlite",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favv.sqlite");
 };
// The check stops a second creation from opening the database again.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favv.sqlite",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._l1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._art.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dsfloatingactionbutton1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l2.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A 3000 dip row gives room for the lyrics, which _jobdone adds to _l2 as one long single-line
// item.
mostCurrent._l2.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(3000));
mostCurrent._l2.getSingleLineLayout().Label.setTop(0);
mostCurrent._l2.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._l2.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._l2.getSingleLineLayout().Label.setTextSize(17);
mostCurrent._l1.getSingleLineLayout().Label.setTextSize(18);
mostCurrent._art.getSingleLineLayout().Label.setTextSize(18);
// The lyrics label is 83% of the screen width and starts 5% in from the left.
mostCurrent._l2.getSingleLineLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(83,mostCurrent.activityBA));
mostCurrent._l2.getSingleLineLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA));
mostCurrent._l1.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
mostCurrent._art.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
mostCurrent._l2.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Width larger than height means landscape, which gets a 32 dip banner; portrait gets 50 dip. A
// screen size of 6 or more gets 90 dip. The banner spans the full width and its top sits at 90% of
// the height.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);};
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_height);
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_height);
 };
// Needed for _toolbar_menuitemclick to receive clicks.
mostCurrent._toolbar.InitMenuListener();
mostCurrent._iad.LoadAd();
mostCurrent._bannerad.LoadAd();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clear comes first, so building the menu again does not add duplicate entries. Ids 1 to 4 match
 * the checks in _toolbar_menuitemclick.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
_menu.Add(1,1,"Refresh",(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(2,2,"Favorites",(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(3,3,"More Apps",(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
_menu.Add(4,4,"Share App",(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// For example, with _l2 visible, back hides the lyrics and the two buttons, shows _l1 with the
// title "LYRICS" and returns True.
boolean _handled = false;
// back steps from the song list to the artists, and from the lyrics to the song list
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._l1.getVisible()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l1.Clear();
mostCurrent._art.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("ARTISTS"));
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else 
{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._l2.getVisible()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l2.Clear();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("LYRICS"));
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
// False lets HandleKeyDelayed finish the activity on back, or lets the default handling run for
// other keys.
_handled = anywheresoftware.b4a.keywords.Common.False;
 }}
;
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Moves from artists to titles: it shows _l1 empty, shows the interstitial ad and requests the
 * titles, which _jobdone case 1 adds to _l1.
 */
public static String  _art_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading Lyrics..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._art.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iad.Show();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_value));
// Single quotes are doubled so they stay inside the quoted SQL literal; an artist O'Neil is sent
// as 'O''Neil'.
_executeremotequery("SELECT artist,title,lyrics FROM sesong WHERE artist='"+BA.ObjectToString(_value).replace("'","''")+"'",_titlesjob);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Holds the artist name until lyrics replace it.
mostCurrent._lyrics = BA.ObjectToString(_value);
return "";
}
/**
 * Opens the favs activity from the button shown after a failed request.
 */
public static String  _dsfloatingactionbutton1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._favs.getObject());
return "";
}
/**
 * Makes a new job for each call. The event name becomes the job name, and the target is this
 * class, so the reply reaches this class's _jobdone.
 */
public static String  _executeremotequery(String _query,String _eventname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,_eventname,sec.getObject());
// the query is posted as plain text; the result arrives in _jobdone under the given job name
_j._poststring("http://lyrics-server.example/dbb.php",_query);
return "";
}
public static String  _fav_click() throws Exception{
de.amberhome.objects.SnackbarWrapper _snack = null;
// Inserts a row whose first column is a single space, whose second is the toolbar title and
// subtitle joined by a space, and whose third is _lyrics.
_sql1.ExecNonQuery2("INSERT INTO song VALUES( ' ', ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(mostCurrent._toolbar.getTitle())+" "+BA.ObjectToString(mostCurrent._toolbar.getSubTitle()),mostCurrent._lyrics}));
_snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Lyrics saved to favourites",_snack.DURATION_SHORT);
_snack.Show();
return "";
}
/**
 * Creates fresh view wrappers and resets _lyrics on every creation, before _activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lyrics = "";
mostCurrent._fav = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._share = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dsfloatingactionbutton1 = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._l1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._l2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._art = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._sv = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._si = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
// Loads the next interstitial ad after one is closed, so a later Show has an ad ready.
mostCurrent._iad.LoadAd();
return "";
}
/**
 * Handles the reply to every remote query. On success it parses the body as a JSON array of
 * objects and fills the list that matches the job name. On failure it hides the lists and shows
 * label1 and the favourites button.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_s = _j._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_s);
_parser.Initialize(_s);
// Returns the index of the matching name, or -1 when none matches, in which case no case runs; a
// job named "titlesjob" gives 1.
switch (BA.switchObjectToInt(_j._jobname,_artistsjob,_titlesjob,_lyricsjob)) {
case 0: {
// artist names
_rows = _parser.NextArray();
{
final int step24 = 1;
final int limit24 = _rows.getSize()-1;
_i = 0;
for (;_i <= limit24 ;_i = _i + step24 ) {
_row = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is a JSON object, read through a Map by its column name.
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._art.AddSingleLine(BA.ObjectToCharSequence(_row.Get("names")));
 }
};
 break; }
case 1: {
// song titles of the chosen artist
_rows = _parser.NextArray();
{
final int step29 = 1;
final int limit29 = _rows.getSize()-1;
_i = 0;
for (;_i <= limit29 ;_i = _i + step29 ) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._l1.AddSingleLine(BA.ObjectToCharSequence(_row.Get("title")));
 }
};
 break; }
case 2: {
// lyrics of the chosen song
_rows = _parser.NextArray();
{
final int step34 = 1;
final int limit34 = _rows.getSize()-1;
_i = 0;
for (;_i <= limit34 ;_i = _i + step34 ) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._lyrics = BA.ObjectToString(_row.Get("lyrics"));
// The single quote becomes the control character Chr(31), the three-character sequence on the next
// line becomes a space, and the double quote Chr(34) becomes Chr(30). With several rows, each is
// added, and _lyrics keeps the last.
mostCurrent._lyrics = mostCurrent._lyrics.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(31)));
mostCurrent._lyrics = mostCurrent._lyrics.replace("\u00e2\u20ac\u2122",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(32)));
mostCurrent._lyrics = mostCurrent._lyrics.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(30)));
mostCurrent._l2.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._lyrics));
 }
};
 break; }
}
;
 }else {
// Both lists are hidden, and label1 and the favourites button are shown in their place.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dsfloatingactionbutton1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Moves from titles to lyrics: it shows _l2 and the favourite and share buttons before the reply
 * arrives, then requests the lyrics for _jobdone case 2.
 */
public static String  _l1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading Lyrics..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._iad.Show();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_value));
// Quotes are doubled here too, as in _art_itemclick.
_executeremotequery("SELECT title,lyrics FROM sesong WHERE title='"+BA.ObjectToString(_value).replace("'","''")+"'",_lyricsjob);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Holds the title until _jobdone replaces it with the lyrics.
mostCurrent._lyrics = BA.ObjectToString(_value);
return "";
}
public static String  _l2_itemclick(int _position,Object _value) throws Exception{
// Taps and long taps on the lyrics only show the interstitial ad.
mostCurrent._iad.Show();
return "";
}
public static String  _l2_itemlongclick(int _position,Object _value) throws Exception{
mostCurrent._iad.Show();
return "";
}
/**
 * Gives each job name a distinct value and creates the SQL object; it runs once per process,
 * through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_artistsjob = "artistsjob";
_lyricsjob = "lyricsjob";
_ima3 = "ima3";
_app1 = "app1";
_app2 = "app2";
_app3 = "app3";
_titlesjob = "titlesjob";
_photo2 = "photo2";
_photo3 = "photo3";
_fash1 = "fash1";
_fash2 = "fash2";
_fash3 = "fash3";
_vid1 = "vid1";
_vid2 = "vid2";
_its = "its";
_fd = "fd";
_fdd = "fdd";
_fddd = "fddd";
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Shares the toolbar title, subtitle and _lyrics as plain text through a chooser titled with the
 * song title.
 */
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",("SONG TITLE: \""+BA.ObjectToString(mostCurrent._toolbar.getTitle())+"\n "+BA.ObjectToString(mostCurrent._toolbar.getSubTitle())+"\n "+mostCurrent._lyrics+"\n\n Download Lyrics Hub here https://play.google.com/store/apps/details?id=com.example.songlyrics"));
_i.WrapAsIntentChooser(""+BA.ObjectToString(mostCurrent._toolbar.getTitle()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * The four ids are checked separately, so only the branch whose id matches does anything.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Refresh clears all three lists, returns to the artist level and requests the artists again.
if (_item.getId()==1) { 
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dsfloatingactionbutton1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l1.Clear();
mostCurrent._l1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._art.Clear();
mostCurrent._l2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._share.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._l2.Clear();
mostCurrent._art.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Refreshing...Please wait."),anywheresoftware.b4a.keywords.Common.False);
_executeremotequery("SELECT names,country FROM semass WHERE country='KENYA' ORDER BY names",_artistsjob);
 };
if (_item.getId()==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._favs.getObject());
 };
// Opens a browser at a fixed address.
if (_item.getId()==3) { 
_phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_phoneintents.OpenBrowser("http://play.google.com/store/apps/dev?id=0000000000000000000"));
 };
// Shares a fixed app link as plain text.
if (_item.getId()==4) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id=com.example.adele");
_i.WrapAsIntentChooser("Share ADELE Lyrics");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 };
return "";
}

/**
 * Raises activity_resume after onResume returns. The weak reference keeps a pending message from
 * holding a finished activity.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        // Skips the event if the activity has paused or been replaced since the message was
        // posted.
        if (mostCurrent == null || mostCurrent != activity.get())
            return;

        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sec) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

    }
}
/**
 * Polls every 5 ms until the layout has a width. It then fixes the layout parameters to the
 * measured size, sets afterFirstLayout and runs the deferred creation. It stops early if creation
 * is already done or no instance is current.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
        if (afterFirstLayout || mostCurrent == null)
            return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}

}
