/*
 * Maps the resume dialog's choice to a status update for the selected geek's resume id. Choice 0
 * sends status 2 and choice 1 sends status 1; any other value does nothing. A geek must already be
 * stored on the activity.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;

class BOneJobRecvResumeAct$11
        implements GeekResumeDialog.OnResumeClickListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$11(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 0:
                BOneJobRecvResumeAct.updateResumeStatus(activity, BOneJobRecvResumeAct.getGeekInfo(activity).id, 2L);
                return;
            case 1:
                BOneJobRecvResumeAct.updateResumeStatus(activity, BOneJobRecvResumeAct.getGeekInfo(activity).id, 1L);
        }
    }
}
