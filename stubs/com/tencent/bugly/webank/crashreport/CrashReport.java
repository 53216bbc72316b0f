// Stand-in for the Bugly crash reporter as the WeBank face SDK carries it
// (com.tencent.bugly.webank.crashreport.CrashReport), on no public registry. Nothing is sent:
// crashes stay with the system's default handler.
package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.Map;

/**
 * Crash reporting for an app id, with its user data and strategy.
 */
public class CrashReport {

    /**
     * Asked for extra data to add to a crash report.
     */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                      String errorStack) {
            return null;
        }
    }

    /**
     * How reports are labelled: channel, package and version, and the callback for extra data.
     */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
        }

        public void setAppChannel(String channel) {
        }

        public void setAppPackageName(String packageName) {
        }

        public void setAppVersion(String version) {
        }
    }

    public static void setSdkExtraData(Context context, String appId, String version) {
    }

    public static void putUserData(Context context, String key, String value) {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
