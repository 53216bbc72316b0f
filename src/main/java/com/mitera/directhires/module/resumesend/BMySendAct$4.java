package com.mitera.directhires.module.resumesend;

import android.os.Handler;
import android.os.Message;


/**
 * Runs a per-second timer that advances each list item's countdown, stored as hour, minute and
 * second fields. handleMessage first schedules the next message one second ahead, so ticking
 * continues on its own once started. It then moves each positive time down by one, or up when
 * showLock is 1, and refreshes the adapter once.
 */
class BMySendAct$4 extends Handler {
    final BMySendAct activity;


    BMySendAct$4(BMySendAct activity) {

        this.activity = activity;
    }

    // Ticks once a second and updates every item's remaining time.
    @Override
    public void handleMessage(Message msg) {

        // Rescheduled before any check, so the loop keeps running even while the adapter or its
        // data is null or empty; it stops only if message 0 is removed from this handler.
        BMySendAct.getHandler(this.activity).sendEmptyMessageDelayed(0, 1000);
        if (BMySendAct.getAdapter(this.activity) != null && BMySendAct.getAdapter(this.activity).getData() != null) {

            if (BMySendAct.getAdapter(this.activity).getData().size() == 0) {

                return;
            }
            for (int i = 0; i < BMySendAct.getAdapter(this.activity).getData().size(); i++) {

                // The three fields are folded into seconds and split back after the step; for
                // example, 1:00:00 is 3600, counting down gives 3599, and that splits into 0 h, 59
                // min and 59 s.
                long allTime = (BMySendAct.getAdapter(this.activity).getData().get(i).endTimeHH * 60) * 60 + BMySendAct.getAdapter(this.activity).getData().get(i).endTimeMM * 60
                        + BMySendAct.getAdapter(this.activity).getData().get(i).endTimeSS;
                // Items at zero are skipped, so a finished countdown stays at 0:00:00 and does not
                // count up even when showLock is 1.
                if (allTime > 0) {

                    if (BMySendAct.getAdapter(this.activity).getData().get(i).showLock == 1) {

                        allTime++;
                    } else {

                        allTime--;
                    }
                    long hour = allTime / 3600;
                    long secondsAfterHours = allTime - ((hour * 60) * 60);
                    long minutes = secondsAfterHours / 60;
                    long seconds = secondsAfterHours - (minutes * 60);
                    BMySendAct.getAdapter(this.activity).getData().get(i).endTimeHH = hour;
                    BMySendAct.getAdapter(this.activity).getData().get(i).endTimeMM = minutes;
                    BMySendAct.getAdapter(this.activity).getData().get(i).endTimeSS = seconds;
                }
            }
            // One notify per tick after all items have changed, rather than one per item.
            BMySendAct.getAdapter(this.activity).notifyDataSetChanged();
            return;
        }
    }
}
