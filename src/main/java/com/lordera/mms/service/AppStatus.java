/*
 * Holds process-wide static app state: the foreground flag, when the app last left the foreground,
 * when a background period began, and the app info whose name is exposed. setForeground calls the
 * one registered listener only when the flag actually changes. The two timestamps feed the two
 * time-window checks.
 */
package com.lordera.mms.service;

import android.os.SystemClock;

import com.lordera.mms.client.AppInfo;
import com.lordera.mms.utils.Logger;

public final class AppStatus {

    public static volatile boolean enabled = true;

    public static volatile boolean delayDisabled = false;

    private static ForegroundListener listener;
    private static volatile boolean foreground = false;
    private static volatile AppInfo appInfo;
    /**
     * A value of -1 means no background start is recorded. markBackgroundStart sets it only while
     * it is -1, so the first call wins.
     */
    public static long backgroundSince = -1;
    /**
     * Stamped when the state goes from foreground to background, so it holds the moment the
     * foreground ended. It starts at 0.
     */
    private static long foregroundSince;

    public static void setAppInfo(AppInfo appInfo) {
        AppStatus.appInfo = appInfo;
    }

    public static void setListener(ForegroundListener listener) {
        AppStatus.listener = listener;
    }


    public static void setForeground(boolean foreground) {
        boolean oldForeground = AppStatus.foreground;
        AppStatus.foreground = foreground;
        ForegroundListener listener = AppStatus.listener;
        // Only a true-to-false transition takes this branch, e.g. old=true, new=false.
        if (oldForeground != foreground && oldForeground) {
            foregroundSince = SystemClock.elapsedRealtime();
        }
        // Repeated calls with the same value neither log nor notify, so the listener sees only
        // real transitions.
        if (listener != null && oldForeground != foreground) {
            Logger.info("AppStatus", "setForeground() called with: isForeground = [%b], AppStatus = [%b]",
                    foreground, oldForeground);
            if (AppStatus.foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    public static boolean isRecentlyForeground() {
        // With foreground false and foregroundSince=1,000,000 ms, a check at 1,100,000 ms gives
        // 100,000 <= 120,000, which is true. Until the app first leaves the foreground,
        // foregroundSince is 0, so the result depends on time since boot.
        return foreground || (SystemClock.elapsedRealtime() - foregroundSince) <= 120 * 1000L;
    }

    public static void markBackgroundStart() {
        if (backgroundSince == -1) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    public static boolean isBackgroundLongEnough() {
        // False until markBackgroundStart has run. After that it is true once 20,000 ms have
        // elapsed, e.g. start 5,000 and now 25,000.
        return backgroundSince != -1 && (SystemClock.elapsedRealtime() - backgroundSince >= 20 * 1000L);
    }


    public static boolean isForeground() {
        return AppStatus.foreground;
    }

    public static String getAppName() {
        AppInfo info = appInfo;
        // Returns "" rather than null when no info or name is set.
        return (info != null && info.getName() != null) ? info.getName() : "";
    }
}
