/*
 * Click listener that closes the InterviewAllAct it was built with by calling finish on each
 * click.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

class InterviewAllAct$1 implements View.OnClickListener {
    final InterviewAllAct activity;

    InterviewAllAct$1(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
