package com.mitera.picker.util;

import java.util.Calendar;

/** Number and calendar helpers for the date and time wheels. */
public class DateUtils {

    /** A number as wheel text, two digits at least: 5 gives "05", 12 gives "12". */
    public static String toText(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static String formatNumber(int number) {
        return toText(number);
    }

    /** The number a wheel text starts with ("05" gives 5, "2024年" gives 2024); 0 when it has none. */
    public static int toNumber(String text) {
        if (text == null) {
            return 0;
        }
        int value = 0;
        boolean any = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                if (any) {
                    break;
                }
                continue;
            }
            any = true;
            value = value * 10 + (c - '0');
        }
        return value;
    }

    public static int parseNumber(String text) {
        return toNumber(text);
    }

    /** The number of days of a month (1 to 12) in a year, leap years counted. */
    public static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
