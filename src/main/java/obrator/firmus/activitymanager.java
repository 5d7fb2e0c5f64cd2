/*
 * Logs the call and then kills the app's own process, so every activity and service of the app
 * stops at once.
 */
package obrator.firmus;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module for leaving the app.
 */
public class activitymanager {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ends the app's process. The one caller (servicedataupdate's logout timer) passes False for both
 * flags, so they change nothing here.
 */
public static String  _exitapp(anywheresoftware.b4a.BA _ba,boolean _restart,boolean _showmessage) throws Exception{
Common.LogImpl("4242000001","ExitApp",0);
android.os.Process.killProcess(android.os.Process.myPid());
return "";
}
}
