package com.xiaomi.stats;

import com.xiaomi.push.thrift.ChannelStatsType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Sorts an exception of the push channel into a statistics type and a code.
 */
public class StatsErrorAnalyzer {

    /**
     * A statistics type with its code: 1 timeout, 2 unknown host, 3 refused, 0 other.
     */
    public static class ErrorInfo {
        public ChannelStatsType type;
        public int code;

        ErrorInfo(ChannelStatsType type, int code) {
            this.type = type;
            this.code = code;
        }
    }

    private static int codeOf(Exception e) {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        if (cause instanceof SocketTimeoutException) {
            return 1;
        }
        if (cause instanceof UnknownHostException) {
            return 2;
        }
        if (cause instanceof ConnectException) {
            return 3;
        }
        return 0;
    }

    /**
     * An error on an open connection.
     */
    public static ErrorInfo analyzeError(Exception e) {
        return new ErrorInfo(ChannelStatsType.CONN_ERR, codeOf(e));
    }

    /**
     * A failed lookup of the server list.
     */
    public static ErrorInfo analyzeGslbException(Exception e) {
        return new ErrorInfo(ChannelStatsType.GSLB_ERR, codeOf(e));
    }

    /**
     * A failed connect: timeouts and unknown hosts get their own types.
     */
    public static ErrorInfo analyzeFailure(Exception e) {
        int code = codeOf(e);
        ChannelStatsType type = code == 1 ? ChannelStatsType.CONN_TIMEOUT
                : code == 2 ? ChannelStatsType.CONN_UNKNOWN_HOST : ChannelStatsType.CONN_FAIL;
        return new ErrorInfo(type, code);
    }
}
