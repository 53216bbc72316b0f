/*
 * Receiver that, on the refresh action, resets the activity to page 1 and reloads its resume list.
 * Any other action is ignored.
 */
package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BOneJobRecvResumeAct$8 extends BroadcastReceiver {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$8(final BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if ("ACTION_BMySendAct_Refresh".equals(intent.getAction())) {
            // The page is reset before the load, so the load asks for the first page.
            BOneJobRecvResumeAct.setPage(activity, 1);
            BOneJobRecvResumeAct.loadResumes(activity);
        }
    }
}
