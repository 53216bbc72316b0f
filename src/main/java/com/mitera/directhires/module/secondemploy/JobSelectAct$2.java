/*
 * Runnable holding an activity and a JobHolder. run passes the holder's job to onJobSelected,
 * reading job when it runs rather than at construction.
 */
package com.mitera.directhires.module.secondemploy;

import com.mitera.directhires.module.secondemploy.model.JobHolder;

class JobSelectAct$2 implements Runnable {
    final JobSelectAct activity;
    final JobHolder item;

    JobSelectAct$2(JobSelectAct jobSelectAct, JobHolder jobHolder) {
        this.activity = jobSelectAct;
        this.item = jobHolder;
    }

    @Override
    public void run() {
        this.activity.onJobSelected(this.item.job);
    }
}
