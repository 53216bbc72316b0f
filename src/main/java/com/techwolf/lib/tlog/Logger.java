package com.techwolf.lib.tlog;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's log: each call writes one line to the Android log under its tag. A message with arguments is a
 * {@link String#format} pattern; a Throwable given as the message is logged with its stack trace.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, Object msg, Object... args) {
        Log.d(tag, text(msg, args), cause(msg));
    }

    public static void debug(String tag, Object msg, Object... args) {
        Log.d(tag, text(msg, args), cause(msg));
    }

    public static void log(String tag, Object msg, Object... args) {
        Log.i(tag, text(msg, args), cause(msg));
    }

    public static void info(String tag, Object msg, Object... args) {
        Log.i(tag, text(msg, args), cause(msg));
    }

    public static void warn(String tag, Object msg, Object... args) {
        Log.w(tag, text(msg, args), cause(msg));
    }

    public static void error(String tag, Object msg, Object... args) {
        Log.e(tag, text(msg, args), cause(msg));
    }

    /** Nothing is buffered: every line is written when it is logged. */
    public static void flush() {
    }

    private static String text(Object msg, Object... args) {
        if (msg instanceof Throwable) {
            Throwable t = (Throwable) msg;
            if (args.length > 0 && args[0] != null) {
                return text(args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
            }
            return String.valueOf(t.getMessage());
        }
        String s = String.valueOf(msg);
        if (args == null || args.length == 0) {
            return s;
        }
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return s;
        }
    }

    private static Throwable cause(Object msg) {
        return msg instanceof Throwable ? (Throwable) msg : null;
    }
}
