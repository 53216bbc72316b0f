/*
 * Handles the adapter's dial-interview click. It stores the tapped geek on the activity and passes
 * the row position to onActionSelected as the action type.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

class BOneJobRecvResumeAct$5
        implements BMySendNewAdapter.OnDialInterviewClickListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$5(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ResumeGeekInfo geekInfo, int position) {
        BOneJobRecvResumeAct.setGeekInfo(activity, geekInfo);
        BOneJobRecvResumeAct.onActionSelected(activity, position);
    }
}
