/*
 * Handler that drives the once-a-second countdown of the resume list. Each message first queues
 * the next one a second later, so one message keeps the loop going. It then rewrites every item's
 * hour, minute and second fields and refreshes the adapter.
 */
package com.mitera.directhires.module.resumesend;

import android.os.Handler;
import android.os.Message;


class BOneJobRecvResumeAct$4 extends Handler {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$4(final BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    // Ticks every item's remaining time once a second; items with showLock == 1 count up instead.
    public void handleMessage(Message message) {
        long hours;
        // This runs before any check, so the ticking goes on even while the adapter or its data is
        // missing or empty.
        BOneJobRecvResumeAct.getCountdownHandler(this.activity).sendEmptyMessageDelayed(0, 1000);
        if (BOneJobRecvResumeAct.getAdapter(activity) != null) {
            if (BOneJobRecvResumeAct.getAdapter(activity).getData() != null) {
                if (BOneJobRecvResumeAct.getAdapter(activity).getData().size() != 0) {
                    int i = 0;

                    while (i < BOneJobRecvResumeAct.getAdapter(activity).getData().size()) {
                        long totalSecond;
                        long secondsAfterHours;
                        // Total seconds from the three fields, e.g. 1h 2m 5s gives 5 + 120 + 3600
                        // = 3725.
                        long remaining = BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeSS + (BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeMM * 60) + (BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeHH * 3600);
                        // Items at zero or below are left untouched and move in neither direction.
                        if (remaining > 0) {
                            if (BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).showLock == 1) {
                                // Counting up, 3725 + 1 = 3726 splits into 1 hour and 126 seconds
                                // left over, which gives 2 minutes and 126 - 120 = 6 seconds.
                                totalSecond = remaining + 1;
                                hours = totalSecond / 3600;
                                secondsAfterHours = totalSecond - (3600 * hours);
                                totalSecond = secondsAfterHours / 60;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeHH = hours;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeMM = totalSecond;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeSS = secondsAfterHours - (60 * totalSecond);
                            } else {
                                // Counting down, 3600 - 1 = 3599 gives 0 hours, 59 minutes and 59
                                // seconds; an item at 1 second drops to all zeros and stops.
                                totalSecond = remaining - 1;
                                hours = totalSecond / 3600;
                                secondsAfterHours = totalSecond - (3600 * hours);
                                totalSecond = secondsAfterHours / 60;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeHH = hours;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeMM = totalSecond;
                                BOneJobRecvResumeAct.getAdapter(activity).getData().get(i).endTimeSS = secondsAfterHours - (60 * totalSecond);
                            }
                        }
                        i++;
                    }
                    // A single notify after the loop redraws every item at once.
                    BOneJobRecvResumeAct.getAdapter(activity).notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
