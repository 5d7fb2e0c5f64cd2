// Stand-in for the B4A library code module b4a.example.dateutils, written for this project.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Date helpers (a code module: static subs that take BA first). */
public class dateutils {
    /** A span of time split into calendar units. */
    public static class _period {
        public boolean IsInitialized = true;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /** Ticks of the given date at 00:00 local time (month 1..12). */
    public static long _setdate(BA ba, int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** The period from start to end in years, months, days, hours, minutes and seconds. */
    public static _period _periodbetween(BA ba, long start, long end) {
        ZoneId z = ZoneId.systemDefault();
        LocalDateTime s = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), z);
        LocalDateTime e = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), z);
        _period p = new _period();
        p.Years = (int) s.until(e, ChronoUnit.YEARS);
        s = s.plusYears(p.Years);
        p.Months = (int) s.until(e, ChronoUnit.MONTHS);
        s = s.plusMonths(p.Months);
        p.Days = (int) s.until(e, ChronoUnit.DAYS);
        s = s.plusDays(p.Days);
        p.Hours = (int) s.until(e, ChronoUnit.HOURS);
        s = s.plusHours(p.Hours);
        p.Minutes = (int) s.until(e, ChronoUnit.MINUTES);
        s = s.plusMinutes(p.Minutes);
        p.Seconds = (int) s.until(e, ChronoUnit.SECONDS);
        return p;
    }
}
