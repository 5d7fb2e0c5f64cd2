package obrator.firmus;

public class login {
public static int _currentuserid = 0;
public static int _mainuserid = 0;
public static Class<?> getObject() {
return login.class;
}
// The eID screen sends the user back here after a failure; the login screen itself is not built here.
public static String  _activity_resume() throws Exception{
return "";
}
}
