package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/**
 * The channel utils' log: lines go to logcat under one tag.
 */
public final class Logger {

    private static final String TAG = "MiPushChannel";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }
}
