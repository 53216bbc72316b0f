/*
 * Drives the once-per-second countdown shown on each list row by decrementing each item's stored
 * hours, minutes and seconds and redrawing the list.
 */
package com.mitera.directhires.module.resumesend;

import android.os.Handler;
import android.os.Message;

class ResumeDelockPayAct$8 extends Handler {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$8(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void handleMessage(Message message) {
        // The next tick is scheduled first, so the countdown keeps running every second even while
        // the list is empty or missing.
        this.activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
        if (this.activity.adapter == null || this.activity.adapter.getData() == null || this.activity.adapter.getData().size() == 0) {
            return;
        }
        // ticks each item's remaining hours/minutes/seconds once per second
        for (int i = 0; i < this.activity.adapter.getData().size(); i++) {
            // Converts HH:MM:SS to total seconds, subtracts one, and splits the result back. For
            // example, 1:00:00 becomes 3599 seconds, which gives 0 hours, 59 minutes and 59
            // seconds.
            long hourSeconds = this.activity.adapter.getData().get(i).endTimeHH * 3600;
            long totalSeconds = (this.activity.adapter.getData().get(i).endTimeMM * 60) + hourSeconds + this.activity.adapter.getData().get(i).endTimeSS;
            // Rows already at zero are left unchanged, so the countdown stops at zero instead of
            // going negative.
            if (totalSeconds > 0) {
                long nextSeconds = totalSeconds - 1;
                long hours = nextSeconds / 3600;
                long restSeconds = nextSeconds - (3600 * hours);
                long minutes = restSeconds / 60;
                this.activity.adapter.getData().get(i).endTimeHH = hours;
                this.activity.adapter.getData().get(i).endTimeMM = minutes;
                this.activity.adapter.getData().get(i).endTimeSS = restSeconds - (60 * minutes);
            }
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
