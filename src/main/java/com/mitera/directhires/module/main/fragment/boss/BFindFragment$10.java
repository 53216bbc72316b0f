/*
 * Click listener that reports an interview_banner_click action with the parameter shrink, then
 * opens InterviewListAct from the fragment's activity with the fixed arguments 0, 0 and
 * F1_top_banner.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.utils.ActionReporter;

class BFindFragment$10
        implements View.OnClickListener {
    final BFindFragment fragment;

    BFindFragment$10(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActionReporter.postActionWithParam("interview_banner_click", "shrink");
        InterviewListAct.start(fragment.getActivity(), 0, 0, "F1_top_banner");
    }
}
