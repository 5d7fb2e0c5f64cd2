// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.DateTime, written for this project.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Dates as ticks (milliseconds since 1970). The date format is process-wide. */
public class DateTime {
    public static final long TicksPerDay = 24L * 60 * 60 * 1000;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public static String Date(long ticks) {
        return dateFormat.format(new java.util.Date(ticks));
    }

    /** Parses a date in the current DateFormat; text that does not match is an error. */
    public static long DateParse(String date) throws ParseException {
        java.text.ParsePosition pos = new java.text.ParsePosition(0);
        java.util.Date d = dateFormat.parse(date, pos);
        if (d == null)
            throw new ParseException("Unparseable date: \"" + date + "\". Expected format: " + dateFormat.toPattern(), pos.getErrorIndex());
        return d.getTime();
    }

    private static Calendar cal(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    public static int GetYear(long ticks) {
        return cal(ticks).get(Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return cal(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return cal(ticks).get(Calendar.DAY_OF_MONTH);
    }

    /** Adds calendar years, months and days in the default time zone, so a day is not always 24 hours. */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = cal(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** The device's short time pattern (ends in "a" on 12-hour devices). */
    public static String getDeviceDefaultTimeFormat() {
        java.text.DateFormat f = android.text.format.DateFormat.getTimeFormat(anywheresoftware.b4a.BA.applicationContext);
        if (f instanceof SimpleDateFormat)
            return ((SimpleDateFormat) f).toPattern();
        return ((SimpleDateFormat) java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)).toPattern();
    }
}
