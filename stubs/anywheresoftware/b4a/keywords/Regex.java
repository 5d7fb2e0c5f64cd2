// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.Regex, written for this project.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expressions; IsMatch matches the whole text. */
public class Regex {
    public static boolean IsMatch(String pattern, String text) {
        return Pattern.compile(pattern).matcher(text).matches();
    }

    /** Splits text around the pattern; trailing empty strings are dropped, "" gives no items. */
    public static String[] Split(String pattern, String text) {
        if (text.length() == 0)
            return new String[0];
        return Pattern.compile(pattern).split(text);
    }
}
