package obrator.firmus;

public class eid {
public static int _action = 0;
public static boolean _cardpresent = false;
public static String _regex = "";
public static String _errormessage = "";
}
