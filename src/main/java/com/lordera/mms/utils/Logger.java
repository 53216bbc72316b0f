/*
 * Static front end that formats log lines and passes them to a pluggable LogSink, by default one
 * backed by android.util.Log. Each logging call checks the sink's level, applies String.format
 * only when args are given and prefixes "[tag] ". It then writes under the fixed tag "MMSService".
 * A line passes only at these levels: debug at 1 or below, info at 2 or below, error at 4 or below
 * and errorWithStack at 5 or below.
 */
package com.lordera.mms.utils;

import android.util.Log;

/**
 * Logger
 */
public final class Logger {
    private static LogSink sink;
    /**
     * Read only by the default sink. It is private and never assigned here, so it stays 0 and
     * every line passes.
     */
    private static int level;

    public static int getLevel() {
        if (sink != null) {
            return sink.getLevel();
        } else {
            // A null sink reports 6, above every threshold; the logging methods already return
            // earlier when the sink is null.
            return 6;
        }
    }

    public static void setSink(LogSink sink) {
        Logger.sink = sink;
    }

    /**
     * Repeats Logger's level checks against its own level, so any line Logger lets through for
     * this sink also passes here.
     */
    private static LogSink defaultSink = new LogSink() {

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public void info(String tag, String msg) {
            if (level > 2)
                return;

            android.util.Log.i(tag, msg);
        }

        @Override
        public void flush() {

        }

        @Override
        public void debug(String tag, String msg) {
            if (level > 1)
                return;

            android.util.Log.d(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            if (level > 4)
                return;

            android.util.Log.e(tag, msg);
        }
    };

    static {
        // Static initializers run in textual order, so defaultSink is already built when it is
        // assigned here.
        sink = defaultSink;
    }

    public static void debug(String tag, String msg, Object... args) {
        if (sink == null)
            return;

        if (getLevel() > 1)
            return;

        String result;
        if (args != null) {
            // A null args array, as the two-argument overloads pass, skips String.format, so a
            // literal '%' in msg is written as is.
            result = String.format(msg, args);
        } else {
            result = msg;
        }
        if (result == null) {
            result = "";
        }
        msg = formatTag(tag, result);
        sink.debug("MMSService", msg);
    }

    private static String formatTag(String tag, String result) {
        // The builder may reuse a per-thread buffer from MMSInitializer; toString copies the text
        // out, so the result stays valid after reuse. For example, tag "Job" and text "started"
        // give "[Job] started".
        StringBuilder sb = MMSInitializer.obtain();
        sb.append("[");
        sb.append(tag);
        sb.append("]");
        sb.append(" ");
        sb.append(result);
        result = sb.toString();
        return result;
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Object... args) {
        if (sink == null)
            return;

        if (getLevel() > 2)
            return;

        String result;
        if (args != null) {
            result = String.format(msg, args);
        } else {
            result = msg;
        }
        if (result == null) {
            result = "";
        }
        msg = formatTag(tag, result);
        sink.info("MMSService", msg);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Object... args) {
        if (sink == null)
            return;

        String result;
        if (getLevel() > 4)
            return;

        if (args != null) {
            result = String.format(msg, args);
        } else {
            result = msg;
        }

        if (result == null) {
            result = "";
        }
        msg = formatTag(tag, result);

        sink.error("MMSService", msg);
    }

    /**
     * Error line with the throwable's stack trace.
     */
    public static void error(String tag, Throwable e, String msg) {
        errorWithStack(tag, e, msg, null);
    }

    public static void errorWithStack(String tag, Throwable e, String msg, Object... args) {
        if (sink == null)
            return;

        // Log.WARN is 5, so lines with stack traces still log one level above where plain errors
        // stop.
        if (getLevel() > android.util.Log.WARN)
            return;

        String result;
        if (args != null) {
            result = String.format(msg, args);
        } else {
            result = msg;
        }

        if (result == null) {
            result = "";
        }
        msg = formatTag(tag, result);
        // The stack trace is appended after two spaces, in the same single log line.
        msg += "  " + Log.getStackTraceString(e);
        sink.error("MMSService", msg);
    }

    public static void flush() {
        if (sink == null)
            return;

        sink.flush();
    }

}
