/*
 * Turns a date into a short relative label, chosen by its distance from now, and wraps it in the
 * caller's format string. Only format is overridden, so parse still uses the fixed full pattern.
 */
package tech.lanmevio.meetingsys.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time relative to now (剛剛, N分鐘前, 今天 HH:mm, 昨天 HH:mm, MM-dd HH:mm or
 * yyyy-MM-dd HH:mm) and puts it into the "%s" of the given format.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Negative for future times, which skip the minute labels and fall through to the calendar
        // checks.
        long diff = now.getTimeInMillis() - then.getTimeInMillis();

        Calendar yesterday = Calendar.getInstance();
        // The same clock time one day back; only its year and day of year are used.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String text;
        if (diff >= 0 && diff < 60 * 1000L) {
            text = "剛剛";
        } else if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Whole minutes, rounded down: a difference of 150000 ms gives 150000 / 60000 = 2.
            text = (diff / (60 * 1000L)) + "分鐘前";
        } else if (sameDay(now, then)) {
            text = "今天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (sameDay(yesterday, then)) {
            text = "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } else {
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // mFormat needs one %s; with "%s" the label comes back unchanged.
        return toAppendTo.append(String.format(mFormat, text));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
