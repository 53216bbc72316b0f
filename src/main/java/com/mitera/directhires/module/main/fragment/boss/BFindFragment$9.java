/*
 * Click listener that reports an interview_banner_click action with the parameter spread and opens
 * InterviewListAct with 0, 0 and F1_top_banner, exactly as BFindFragment$8 does.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.utils.ActionReporter;

class BFindFragment$9
        implements View.OnClickListener {
    final BFindFragment fragment;

    BFindFragment$9(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActionReporter.postActionWithParam("interview_banner_click", "spread");
        InterviewListAct.start(fragment.getActivity(), 0, 0, "F1_top_banner");
    }
}
