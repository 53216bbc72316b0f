package com.mitera.directhires.exception;

import com.techwolf.lib.tlog.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's checked exception for a failed step of parsing an answer, with helpers that log any exception.
 */
public class MException extends Exception {

    private static final String TAG = "MException";

    public MException(String message) {
        super(message);
    }

    /** Logs the exception with its stack trace. */
    public static void printError(Throwable e) {
        Logger.error(TAG, getErrorLog(e));
    }

    /** Logs the exception with its stack trace after the given text. */
    public static void printError(String text, Throwable e) {
        Logger.error(TAG, text + "\n" + getErrorLog(e));
    }

    /** The exception's stack trace as text. */
    public static String getErrorLog(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
