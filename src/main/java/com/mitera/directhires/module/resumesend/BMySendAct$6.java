/*
 * Handles an item's unlock click. It records the item as the current geek info and reports an
 * unclock_click event with the geek user id and job id as strings. It then opens
 * ResumeDelockPayAct for that geek with isSelectAll set to true.
 */
package com.mitera.directhires.module.resumesend;

import android.content.Intent;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.ActionReporter;

class BMySendAct$6 implements BMySendNewAdapter.OnDealDeblockClickListener {
    final BMySendAct activity;


    BMySendAct$6(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(ResumeGeekInfo resumeGeekInfo) {

        BMySendAct.setCurrentGeekInfo(this.activity, resumeGeekInfo);
        // The ids are read back through getCurrentGeekInfo, which was just set to this item, and
        // each is turned into its decimal string by appending an empty string.
        ActionReporter.postActionWithTwoParams("unclock_click", BMySendAct.getCurrentGeekInfo(this.activity).geekUserId + "", BMySendAct.getCurrentGeekInfo(this.activity).jobId + "");

        Intent intent = new Intent(this.activity, ResumeDelockPayAct.class);
        intent.putExtra("geekId", BMySendAct.getCurrentGeekInfo(this.activity).geekUserId);
        intent.putExtra("isSelectAll", true);
        this.activity.startActivity(intent);
    }
}
