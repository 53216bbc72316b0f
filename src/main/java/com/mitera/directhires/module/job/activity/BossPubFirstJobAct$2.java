/*
 * Reports how long the requirement picker was open before the user skipped it.
 */
package com.mitera.directhires.module.job.activity;

import com.mitera.directhires.utils.ActionReporter;
import com.mitera.picker.listener.OnSkipListener;

class BossPubFirstJobAct$2 implements OnSkipListener {
    final long startTime;
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$2(final BossPubFirstJobAct activity, final long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSkip() {
        // The elapsed time is in milliseconds, measured from the startTime captured when this
        // listener was created, and it is sent as a string.
        ActionReporter.postActionWithTwoParams("anth_module_jump_time", "experience_age_edu_select", String.valueOf(System.currentTimeMillis() - this.startTime));
    }
}
