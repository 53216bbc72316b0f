/*
 * Click listener for the interview banner in GFindFragentNew: it reports a click event and then
 * starts InterviewAct from the fragment's activity.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.utils.ActionReporter;

class GFindFragentNew$13 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$13(final GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        ActionReporter.report("interview_banner_click", "spread");
        InterviewAct.start(this.fragment.getActivity());
    }
}
