/*
 * Wraps a WBCountDownTimer so that subclasses implement onTick and onFinish directly. The inner
 * timer forwards each callback, and start returns this so creation and starting can be chained.
 */
package com.webank.facelight.tools;

import com.webank.normal.tools.WBCountDownTimer;

/**
 * A countdown of the verification's steps: ticks every interval, then finishes.
 */
public abstract class VerifyCountDown {

    private final WBCountDownTimer timer;

    public VerifyCountDown(long millisInFuture, long countDownInterval) {
        // Built once in the constructor; start and cancel both act on this same timer.
        timer = new WBCountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                VerifyCountDown.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                VerifyCountDown.this.onFinish();
            }
        };
    }

    public VerifyCountDown start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
