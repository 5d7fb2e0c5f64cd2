// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.constants.Colors, written for this project.
package anywheresoftware.b4a.keywords.constants;

/** ARGB color constants. */
public class Colors {
    public static final int Red = 0xFFFF0000;
    public static final int Green = 0xFF00FF00;
    public static final int Blue = 0xFF0000FF;
    public static final int Yellow = 0xFFFFFF00;
    public static final int Magenta = 0xFFFF00FF;
}
