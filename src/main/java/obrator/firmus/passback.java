/*
 * Holds two shared static strings, _regex and _errormessage, both starting empty.
 */
package obrator.firmus;

public class passback {
public static String _regex = "";
public static String _errormessage = "";
}
