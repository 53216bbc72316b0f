/*
 * Handles the adapter's unlock click. It stores the tapped geek and reports an "unclock_click"
 * action with the geek's user id and job id as strings. It then opens ResumeDelockPayAct with that
 * geek id and isSelectAll set to true.
 */
package com.mitera.directhires.module.resumesend;

import android.content.Intent;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.ActionReporter;

class BOneJobRecvResumeAct$6
        implements BMySendNewAdapter.OnDealDeblockClickListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$6(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ResumeGeekInfo geekInfo) {
        // Stored first, because every read below goes through the activity's getter.
        BOneJobRecvResumeAct.setGeekInfo(activity, geekInfo);
        ActionReporter.postActionWithTwoParams("unclock_click", BOneJobRecvResumeAct.getGeekInfo(activity).geekUserId + "", BOneJobRecvResumeAct.getGeekInfo(activity).jobId + "");
        Intent intent = new Intent(activity, ResumeDelockPayAct.class);
        intent.putExtra("geekId", BOneJobRecvResumeAct.getGeekInfo(activity).geekUserId);
        intent.putExtra("isSelectAll", true);
        activity.startActivity(intent);
    }
}
