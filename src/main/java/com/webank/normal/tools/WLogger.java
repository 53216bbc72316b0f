package com.webank.normal.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The face SDK's log: logcat lines when enabled, each also appended to a local log file once its
 * name is set.
 */
public class WLogger {

    private static boolean enabled;
    private static String prefix = "";
    private static File logFile;
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static void setEnable(boolean enable, String tagPrefix) {
        enabled = enable;
        prefix = tagPrefix != null ? tagPrefix : "";
    }

    /**
     * Lines go also to this file (.log) under the app's external files folder.
     */
    public static void localLogFileName(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        logFile = dir != null ? new File(dir, name + ".log") : null;
    }

    private static void write(int level, String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.println(level, prefix + " " + tag, String.valueOf(msg));
        if (logFile != null) {
            writer.execute(new FileWriteTask(logFile, tag + ": " + msg));
        }
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        write(Log.INFO, "WLogger", msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }
}
