/*
 * Holds the login state as statics: two user IDs starting at 0, and a person list and session map
 * that are initialized when the class loads. Its Activity_Resume does nothing.
 */
package obrator.firmus;

public class login extends android.app.Activity {
public static int _currentuserid = 0;
public static int _mainuserid = 0;
public static anywheresoftware.b4a.objects.collections.List _personlist = new anywheresoftware.b4a.objects.collections.List();
static { _personlist.Initialize(); }
// The login session map; "sessionid" is the session the server issued.
public static anywheresoftware.b4a.objects.collections.Map _sessiondata = new anywheresoftware.b4a.objects.collections.Map();
static { _sessiondata.Initialize(); }
public static Class<?> getObject() {
return login.class;
}
// The eID screen sends the user back here after a failure; the login screen itself is not built here.
public static String  _activity_resume() throws Exception{
return "";
}
}
