package com.megvii.zhimasdk.util2;

import android.util.Log;

/**
 * The liveness SDK's log.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
