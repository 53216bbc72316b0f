/*
 * Countdown handler for the activity. While countdownSeconds is positive, each message schedules
 * the next one 1000 ms later, writes the split time to countdownView and decrements the counter.
 * At zero or below it shows 00 in all three labels and schedules nothing further.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Handler;
import android.os.Message;

class BossPubPostsAct$7 extends Handler {
    final BossPubPostsAct activity;

    BossPubPostsAct$7(BossPubPostsAct activity) {
        this.activity = activity;
    }

    // Ticks once a second and shows the remaining time as hours, minutes and seconds
    @Override
    public void handleMessage(Message msg) {
        if (this.activity.countdownSeconds > 0) {
            // Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2, and second 3725 -
            // 3600 - 120 = 5.
            BossPubPostsAct.getCountdownHandler(this.activity).sendEmptyMessageDelayed(0, 1000);
            long hour = this.activity.countdownSeconds / 3600;
            long min = (this.activity.countdownSeconds - (3600 * hour)) / 60;
            long second = this.activity.countdownSeconds;
            this.activity.countdownView.mTvHour.setText(this.activity.formatTime(hour));
            this.activity.countdownView.mTvMin.setText(this.activity.formatTime(min));
            this.activity.countdownView.mTvSecond.setText(this.activity.formatTime((second - (3600 * hour)) - (60 * min)));
            this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
            return;
        }
        this.activity.countdownView.mTvHour.setText("00");
        this.activity.countdownView.mTvMin.setText("00");
        this.activity.countdownView.mTvSecond.setText("00");
    }
}
