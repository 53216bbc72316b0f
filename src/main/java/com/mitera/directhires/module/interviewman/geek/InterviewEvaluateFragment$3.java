/*
 * Click handler that launches GeekEditInfoMyAct from the fragment's activity and then reports
 * action C_block_comp_now with parameter "list".
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.utils.ActionReporter;

class InterviewEvaluateFragment$3 implements View.OnClickListener {
    final InterviewEvaluateFragment fragment;

    InterviewEvaluateFragment$3(InterviewEvaluateFragment interviewEvaluateFragment) {
        this.fragment = interviewEvaluateFragment;
    }

    @Override
    public void onClick(View view) {
        GeekEditInfoMyAct.launch(this.fragment.getActivity());
        ActionReporter.postActionWithParam("C_block_comp_now", "list");
    }
}
