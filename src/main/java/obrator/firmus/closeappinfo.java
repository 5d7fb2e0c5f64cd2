package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Asks the user, after the idle time, whether the app should stay open; _infolist holds the lines it shows.
 */
public class closeappinfo extends android.app.Activity {
	public static closeappinfo mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BA activityBA;

	public static Class<?> getObject() {
		return closeappinfo.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obrator.firmus", "obrator.firmus.closeappinfo");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = processBA;
		BA.LogInfo("** Activity (closeappinfo) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (closeappinfo) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (closeappinfo) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		if (isFinishing()) mostCurrent = null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.List _infolist = null;
public static String  _process_globals() throws Exception{
_infolist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
