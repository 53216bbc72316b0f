/*
 * Click handler that opens SetPhoneExposeAct from the fragment's activity with the extra "from"
 * set to "1". It then reports action C_block_flash_open with parameter "list" through
 * ActionReporter.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.utils.ActionReporter;

class InterviewEvaluateFragment$2 implements View.OnClickListener {
    final InterviewEvaluateFragment fragment;

    InterviewEvaluateFragment$2(InterviewEvaluateFragment interviewEvaluateFragment) {
        this.fragment = interviewEvaluateFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), SetPhoneExposeAct.class);
        intent.putExtra("from", "1");
        this.fragment.getActivity().startActivity(intent);
        // The report is sent after startActivity has been called.
        ActionReporter.postActionWithParam("C_block_flash_open", "list");
    }
}
