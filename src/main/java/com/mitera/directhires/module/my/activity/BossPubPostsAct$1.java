/*
 * Broadcast receiver that reloads the job list for the activity's current job kind, but only when
 * the action.wx.pay.result.ok.finish action arrives with payStatus 0; a missing payStatus defaults
 * to -1 and is ignored.
 */
package com.mitera.directhires.module.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BossPubPostsAct$1 extends BroadcastReceiver {
    final BossPubPostsAct activity;

    BossPubPostsAct$1(BossPubPostsAct activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction()) && intent.getIntExtra("payStatus", -1) == 0) {
            BossPubPostsAct.loadJobs(this.activity, BossPubPostsAct.getJobKind(this.activity));
        }
    }
}
