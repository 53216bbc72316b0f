package com.lordera.http.error;

/**
 * Why an API request failed: the server's error code and message, or a local code for network and parse failures.
 */
public class ErrorReason {

    /** The request could not reach the server or the connection broke. */
    public static final int CODE_NET_ERROR = -1;
    /** The answer could not be parsed. */
    public static final int CODE_PARSE_ERROR = -2;

    private final int errCode;
    private final String errReason;

    public ErrorReason(int errCode, String errReason) {
        this.errCode = errCode;
        this.errReason = errReason;
    }

    /** The error code: the server's {@code code}, or a negative local code. */
    public int getErrCode() {
        return errCode;
    }

    /** The text to show the user. */
    public String getErrReason() {
        return errReason;
    }

    @Override
    public String toString() {
        return "ErrorReason{" + errCode + ", " + errReason + "}";
    }
}
