/*
 * Gives the screen a static list of lines, which _process_globals replaces with a new List once
 * per process.
 */
package obrator.firmus;

/**
 * Asks the user, after the idle time, whether the app should stay open; _infolist holds the lines it shows.
 */
public class closeappinfo extends android.app.Activity {
public static Class<?> getObject() {
return closeappinfo.class;
}
public static anywheresoftware.b4a.objects.collections.List _infolist = null;
public static String  _process_globals() throws Exception{
_infolist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
}
