package obrator.firmus;

public class login {
public static int _currentuserid = 0;
public static int _mainuserid = 0;
}
