// Stand-in for the B4A library code module b4a.example.dateutils, written for this project.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Date helpers (a code module: static subs that take BA first). */
public class dateutils {
    /** A span of time in whole years and months. */
    public static class _period {
        /**
         * Only Years and Months exist and are filled. The Period type of B4A's DateUtils also has
         * Days, Hours, Minutes and Seconds, and PeriodBetween fills them all.
         */
        public int Years;
        public int Months;
    }

    /** Ticks of the given date at 00:00 local time (month 1..12). */
    public static long _setdate(BA ba, int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** The period from start to end in whole years and months. */
    public static _period _periodbetween(BA ba, long start, long end) {
        ZoneId z = ZoneId.systemDefault();
        LocalDateTime s = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), z);
        LocalDateTime e = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), z);
        _period p = new _period();
        p.Years = (int) s.until(e, ChronoUnit.YEARS);
        s = s.plusYears(p.Years);
        p.Months = (int) s.until(e, ChronoUnit.MONTHS);
        return p;
    }
}
