/*
 * Click listener that opens SetPhoneExposeAct with the extra "from" set to "6". It then reports
 * the C_block_flash_open action with the value "all". The report is posted after startActivity is
 * called.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.utils.ActionReporter;

class InterviewAllAct$4 implements View.OnClickListener {
    final InterviewAllAct activity;

    InterviewAllAct$4(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SetPhoneExposeAct.class);
        intent.putExtra("from", "6");
        this.activity.startActivity(intent);
        ActionReporter.postActionWithParam("C_block_flash_open", "all");
    }
}
