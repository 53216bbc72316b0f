/*
 * Handles the adapter's deal click for a resume row. It first stores the tapped ResumeGeekInfo on
 * the activity, then passes that geek's user id and job id to the activity's deal handling.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

class BOneJobRecvResumeAct$1
        implements BMySendNewAdapter.OnDealClickListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$1(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override // com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter.OnDealClickListener
    public void onClick(ResumeGeekInfo geekInfo) {
        BOneJobRecvResumeAct.setGeekInfo(activity, geekInfo);
        BOneJobRecvResumeAct.handleGeekDeal(activity, geekInfo.geekUserId, geekInfo.jobId);
    }
}
