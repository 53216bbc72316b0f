/*
 * Drives a countdown by re-sending message 1 to itself. Each delivery, under the timer's lock,
 * checks the cancel flag and the time left until the stored stop time, then finishes, waits out a
 * final partial interval, or ticks and schedules the next tick.
 */
package com.webank.normal.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 自定义倒计时器
 */
class CountDownHandler extends Handler {
    final WBCountDownTimer timer;

    CountDownHandler(WBCountDownTimer wbCountDownTimer) {
        this.timer = wbCountDownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (this.timer) {
            if (!this.timer.mCancelled) {
                long millisLeft = this.timer.mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    this.timer.onFinish();
                } else if (millisLeft < this.timer.mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    this.timer.onTick(millisLeft);
                    long delay = (lastTickStart + this.timer.mCountdownInterval) - SystemClock.elapsedRealtime();
                    // The time onTick took is subtracted, and whole intervals it overran are
                    // skipped. For example, with an interval of 1000 and a tick lasting 2300 ms,
                    // the delay goes from -1300 to -300 to 700.
                    while (delay < 0) {
                        delay += this.timer.mCountdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }
}
