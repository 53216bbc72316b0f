/*
 * Click listener that launches GeekEditInfoMyAct from the InterviewAllAct and then reports the
 * C_block_comp_now action with the value "all".
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.utils.ActionReporter;

class InterviewAllAct$5 implements View.OnClickListener {
    final InterviewAllAct activity;

    InterviewAllAct$5(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void onClick(View v) {
        GeekEditInfoMyAct.launch(this.activity);
        ActionReporter.postActionWithParam("C_block_comp_now", "all");
    }
}
