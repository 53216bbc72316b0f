package com.monch.lbase.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Text helpers: emptiness, equality, number parsing that never throws, and the mobile number check.
 */
public final class LText {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private LText() {
    }

    /** Whether the text is null, empty or only blanks. */
    public static boolean empty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean equal(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    /** The text as an int, 0 when it is not a number. */
    public static int getInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The text as a long, 0 when it is not a number. */
    public static long getLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The text as a double, 0 when it is not a number. */
    public static double getDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }
}
