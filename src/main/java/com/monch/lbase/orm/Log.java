package com.monch.lbase.orm;

/**
 * Debug log lines of the base library, written to the Android log.
 */
public final class Log {

    private Log() {
    }

    public static void e(String tag, Object msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
