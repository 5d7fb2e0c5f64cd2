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
public static cdatabasebkk dbHelper = null;
public static newthemestart _newthemestart = null;
public static String _listmenupath = "";
}
