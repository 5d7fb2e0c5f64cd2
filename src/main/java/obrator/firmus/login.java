package obrator.firmus;

public class login {
public static int _currentuserid = 0;
public static int _mainuserid = 0;
public static anywheresoftware.b4a.objects.collections.List _personlist = new anywheresoftware.b4a.objects.collections.List();
static { _personlist.Initialize(); }
}
