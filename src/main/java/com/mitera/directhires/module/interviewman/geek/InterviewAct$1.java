/*
 * Click listener that opens InterviewAllAct's full interview list from InterviewAct, then reports
 * the "C_interview_all" action.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

import com.mitera.directhires.utils.ActionReporter;

class InterviewAct$1 implements View.OnClickListener {
    final InterviewAct activity;

    InterviewAct$1(InterviewAct this$0) {
        this.activity = this$0;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        InterviewAllAct.startAll(this.activity);
        ActionReporter.postAction("C_interview_all");
    }
}
