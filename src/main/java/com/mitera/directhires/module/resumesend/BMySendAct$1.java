/*
 * Handles an item's deal click by recording the item as the activity's current geek info and then
 * starting the interview check for that geek's user id and job id.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

class BMySendAct$1 implements BMySendNewAdapter.OnDealClickListener {
    final BMySendAct activity;


    BMySendAct$1(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(ResumeGeekInfo resumeGeekInfo) {

        // Set first, because later handlers such as the interview choice and resume status
        // callbacks read the current geek info from the activity.
        BMySendAct.setCurrentGeekInfo(this.activity, resumeGeekInfo);

        BMySendAct.checkInterview(this.activity, resumeGeekInfo.geekUserId, resumeGeekInfo.jobId);
    }
}
