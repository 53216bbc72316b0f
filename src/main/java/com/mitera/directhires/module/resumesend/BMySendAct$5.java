/*
 * Handles an item's interview button: the item becomes the current geek info, then the position
 * value goes to handleAction, the same entry the resume dialog's actions use, so handleAction
 * works on this item.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

class BMySendAct$5 implements BMySendNewAdapter.OnDialInterviewClickListener {
    final BMySendAct activity;


    BMySendAct$5(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(ResumeGeekInfo resumeGeekInfo, int position) {

        BMySendAct.setCurrentGeekInfo(this.activity, resumeGeekInfo);
        BMySendAct.handleAction(this.activity, position);
    }
}
