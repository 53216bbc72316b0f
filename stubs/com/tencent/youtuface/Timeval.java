// Stand-in for Tencent Youtu's reflection liveness library (com.tencent.youtuface.Timeval), on no
// public registry.
package com.tencent.youtuface;

/**
 * A time in seconds and microseconds.
 */
public class Timeval {
    public long sec;
    public int usec;

    public Timeval(long sec, int usec) {
        this.sec = sec;
        this.usec = usec;
    }
}
