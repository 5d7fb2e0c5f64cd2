package obrator.firmus;

public class starter {
public static String _serverurl = "";
public static String _username = "";
public static String _password = "";
public static String _version = "";
public static String _jobname = "";
public static int _timeout = 0;
public static String _manufacturer = "";
public static boolean _sessionactive = false;
public static boolean _isbusy = false;
// Timers and quit flag that servicedataupdate reads through its _starterpage field.
public static anywheresoftware.b4a.objects.Timer _mytakepicture = new anywheresoftware.b4a.objects.Timer();
public static anywheresoftware.b4a.objects.Timer _idletimer = new anywheresoftware.b4a.objects.Timer();
public static boolean _quitrequested = false;
}
