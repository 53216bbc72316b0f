// Stand-in for WeBank's WeHttp library (com.webank.mbank.wehttp.WeLog; not on any public registry).
package com.webank.mbank.wehttp;

/**
 * How much of each request WeHttp logs, and where.
 */
public class WeLog {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String msg);
    }
}
