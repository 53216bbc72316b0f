/*
 * Click listener holding the activity it was built with; a click closes that activity through
 * finish.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;

class InterviewAllListAct$1 implements View.OnClickListener {
    final InterviewAllListAct activity;

    InterviewAllListAct$1(InterviewAllListAct interviewAllListAct) {
        this.activity = interviewAllListAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
