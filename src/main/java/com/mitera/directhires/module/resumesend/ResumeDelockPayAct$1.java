/*
 * Keeps the adapter's rows in step when a row's check state changes, then lets the activity react.
 * onClick copies the clicked item's isDelockCheck onto every list item with the same geekUserId,
 * redraws the list, and calls onCheckChanged even when the list is empty.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

class ResumeDelockPayAct$1 implements BMySendNewAdapter.OnCheckClickListener {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$1(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onClick(ResumeGeekInfo resumeGeekInfo) {
        if (this.activity.adapter.getData() != null && this.activity.adapter.getData().size() > 0) {
            for (int i = 0; i < this.activity.adapter.getData().size(); i++) {
                // Items are matched by id rather than by reference, so duplicate entries for one
                // user all take the same state.
                if (this.activity.adapter.getData().get(i).geekUserId == resumeGeekInfo.geekUserId) {
                    if (resumeGeekInfo.isDelockCheck) {
                        this.activity.adapter.getData().get(i).isDelockCheck = true;
                    } else {
                        this.activity.adapter.getData().get(i).isDelockCheck = false;
                    }
                }
            }
            // The list is redrawn only when there was data to update.
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.onCheckChanged();
    }
}
