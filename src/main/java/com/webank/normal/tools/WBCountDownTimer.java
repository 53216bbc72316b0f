/*
 * Subclasses supply onTick and onFinish. start records the stop time on the elapsedRealtime clock
 * and posts message 1 to the handler, while cancel sets the flag and removes pending message 1.
 */
package com.webank.normal.tools;

import android.os.SystemClock;

/**
 * Counts down to a time in the future, ticking every interval on the thread that started it.
 */
public abstract class WBCountDownTimer {

    final long mMillisInFuture;
    final long mCountdownInterval;
    long mStopTimeInFuture;
    boolean mCancelled = false;
    private final CountDownHandler handler = new CountDownHandler(this);

    public WBCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        handler.removeMessages(1);
    }

    public final synchronized WBCountDownTimer start() {
        mCancelled = false;
        // A zero or negative length calls onFinish at once on the caller's thread, with no tick
        // and nothing posted.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
