package com.monch.lbase.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the contact and message lists.
 */
public final class LDate {

    private LDate() {
    }

    /** The time in milliseconds formatted with the pattern. */
    public static String getDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Whether the time in milliseconds lies on today's date. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /** The time as a contact list shows it: the hour today, "昨天" yesterday, else the date. */
    public static String getContactDescDateStr(long time) {
        if (time <= 0) {
            return "";
        }
        if (isToday(time)) {
            return getDate(time, "HH:mm");
        }
        if (isToday(time + 24L * 60 * 60 * 1000)) {
            return "昨天";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return getDate(time, "MM-dd");
        }
        return getDate(time, "yyyy-MM-dd");
    }
}
