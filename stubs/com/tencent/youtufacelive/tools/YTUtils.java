// Stand-in for Tencent Youtu's face live helpers (com.tencent.youtufacelive.tools.YTUtils), on no
// public registry.
package com.tencent.youtufacelive.tools;

/**
 * Helpers of the face live SDK.
 */
public class YTUtils {

    private static String appVersion = "";

    /**
     * The host SDK's version, sent with the live check's data.
     */
    public static void setAppVersion(String version) {
        appVersion = version;
    }
}
