// Stands in for com.tencent.bugly.crashreport.CrashReport of Bugly (crash reporting is a service: a plain
// stand-in that writes the report to the device log instead of sending it).
package com.tencent.bugly.crashreport;

import android.util.Log;

/** Reports exceptions that the app caught. */
public class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    /** Reports an exception that the app caught and went on from; here it goes to the log. */
    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception", thr);
    }
}
