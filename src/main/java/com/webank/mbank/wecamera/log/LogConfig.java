/*
 * Sends the camera library's log lines to the app's appender, or to logcat when none is set; debug
 * and warn check the appender on every call, so a new one applies from the next line.
 */
package com.webank.mbank.wecamera.log;

import android.util.Log;

/**
 * Where the camera library logs: the app's appender when set, else logcat.
 */
public class LogConfig {

    /**
     * Writes log lines at each level.
     */
    public interface LogAppender {
        void verbose(String tag, Throwable throwable, String message, Object... objects);

        void debug(String tag, Throwable throwable, String message, Object... objects);

        void info(String tag, Throwable throwable, String message, Object... objects);

        void warn(String tag, Throwable throwable, String message, Object... objects);

        void error(String tag, Throwable throwable, String message, Object... objects);
    }

    /**
     * Shared by the whole process; setting it back to null returns logging to logcat.
     */
    private static LogAppender appender;

    public static void setLogAppender(LogAppender logAppender) {
        appender = logAppender;
    }

    public static void debug(String tag, String message) {
        if (appender != null) {
            // The message goes in as the lone argument of a fixed "%s" format, not as the format
            // itself, and no throwable is passed.
            appender.debug(tag, null, "%s", message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (appender != null) {
            appender.warn(tag, null, "%s", message);
        } else {
            Log.w(tag, message);
        }
    }
}
