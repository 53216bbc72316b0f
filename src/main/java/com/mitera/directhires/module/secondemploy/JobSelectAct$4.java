package com.mitera.directhires.module.secondemploy;

import com.mitera.directhires.module.secondemploy.model.SecondEmployModel;

/**
 * beforeFinish runs before finish on both paths. Only onSuccess also calls onConfirmed, and it
 * passes an empty string.
 */
class JobSelectAct$4 implements SecondEmployModel.JobSelectListener {
    final JobSelectAct activity;

    JobSelectAct$4(JobSelectAct jobSelectAct) {
        this.activity = jobSelectAct;
    }

    @Override
    public void onSuccess() {
        JobSelectAct.beforeFinish(this.activity);
        JobSelectAct.onConfirmed(this.activity, "");
        this.activity.finish();
    }

    @Override
    public void onFail() {
        JobSelectAct.beforeFinish(this.activity);
        this.activity.finish();
    }
}
