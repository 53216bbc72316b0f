/*
 * Dialog click listener bound to one Job. Any click, whichever view it came from, hands that job
 * and the activity to the static JobSelectAct.confirmJob.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.main.entity.Job;

class JobSelectAct$3 implements DialogClickListener {
    final JobSelectAct activity;
    final Job job;

    JobSelectAct$3(JobSelectAct jobSelectAct, Job job) {
        this.activity = jobSelectAct;
        this.job = job;
    }

    public void onClick(View v) {
        JobSelectAct.confirmJob(this.activity, this.job);
    }
}
