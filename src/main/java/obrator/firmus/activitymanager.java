package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module for leaving the app.
 */
public class activitymanager {
private static activitymanager mostCurrent = new activitymanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ends the app's process. With _restart the launcher activity is started again first; with
 * _showmessage the user is told that the app closes.
 */
public static String  _exitapp(anywheresoftware.b4a.BA _ba,boolean _restart,boolean _showmessage) throws Exception{
if (_showmessage) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Die App wird beendet."),Common.False);
 };
if (_restart) { 
android.content.Intent _launch = BA.applicationContext.getPackageManager().getLaunchIntentForPackage(BA.applicationContext.getPackageName());
_launch.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
BA.applicationContext.startActivity(_launch);
 };
Common.LogImpl("4242000001","ExitApp",0);
android.os.Process.killProcess(android.os.Process.myPid());
return "";
}
}
