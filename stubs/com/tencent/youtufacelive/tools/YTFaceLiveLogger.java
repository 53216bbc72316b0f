// Stand-in for Tencent Youtu's face live SDK (com.tencent.youtufacelive.tools.YTFaceLiveLogger), on no
// public registry.
package com.tencent.youtufacelive.tools;

/**
 * Where the face live SDK logs.
 */
public class YTFaceLiveLogger {

    /**
     * Writes the SDK's log lines.
     */
    public interface IFaceLiveLogger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);
    }

    private static boolean enabled;
    private static IFaceLiveLogger logger;

    public static void enableLog() {
        enabled = true;
    }

    public static void setLog(IFaceLiveLogger log) {
        logger = log;
    }

    static void d(String tag, String msg) {
        if (enabled && logger != null) {
            logger.d(tag, msg);
        }
    }
}
