package com.lordera.mms.utils;

/**
 * Where Logger writes: a level (lower lets more through) and one method per kind of line.
 */
public interface LogSink {
    int getLevel();

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg);

    void flush();
}
