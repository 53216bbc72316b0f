/*
 * Passes the action type chosen in the resume dialog unchanged to the activity's onActionSelected,
 * the same handler the adapter's dial-interview click uses.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;

class BOneJobRecvResumeAct$12
        implements GeekResumeDialog.OnActionListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$12(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int actionType) {
        BOneJobRecvResumeAct.onActionSelected(activity, actionType);
    }
}
