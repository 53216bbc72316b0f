// Stand-in for WeBank's WeHttp library (com.webank.mbank.wehttp.WeHttp; not on any public registry).
// The face verification server can't be had: every request goes to the server that the setting
// "wehttp.server" (system property) names, by default this machine (http://127.0.0.1:8080).
package com.webank.mbank.wehttp;

import android.content.Context;

/**
 * Entry of the HTTP client: its settings, and GET and POST requests.
 */
public class WeHttp {

    public static final String KEY_SERVER = "wehttp.server";

    private static final Config config = new Config();
    static long timeoutMs = 10000;
    private static String baseUrl = "";
    private static WeLog.Level logLevel = WeLog.Level.NONE;
    private static WeLog.Logger logger;

    public static Config config() {
        return config;
    }

    public static WeReq get(String url) {
        return new WeReq("GET", url);
    }

    public static WeReq post(String url) {
        return new WeReq("POST", url);
    }

    static String server() {
        return System.getProperty(KEY_SERVER, "http://127.0.0.1:8080");
    }

    /**
     * A relative URL is taken from the base URL.
     */
    static String resolve(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : baseUrl + url;
    }

    static void log(String msg) {
        if (logger != null && logLevel != WeLog.Level.NONE) {
            logger.log(msg);
        }
    }

    /**
     * Settings; each setter returns the settings for chaining.
     */
    public static class Config {

        /**
         * Connect, read and write timeouts in seconds; the longest of them is used.
         */
        public Config timeout(long connect, long read, long write) {
            timeoutMs = Math.max(connect, Math.max(read, write)) * 1000;
            return this;
        }

        public Config log(WeLog.Level level, WeLog.Logger log) {
            logLevel = level;
            logger = log;
            return this;
        }

        /**
         * Shares cookies with WebViews in the real library; no cookies are kept here.
         */
        public Config cookieWebView(Context context) {
            return this;
        }

        public Config baseUrl(String url) {
            baseUrl = url != null ? url : "";
            return this;
        }
    }
}
