/*
 * Trial-result receiver tied to a JobDetailBaseAct. On the trial action it sets the activity's
 * introBuy from intro_buy and passes payStatus (default -1), boomTimeStr and boomDay (default 0)
 * to onPayResult, with no paySource check.
 */
package com.mitera.directhires.module.hotjob.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class JobDetailBaseAct$2 extends BroadcastReceiver {
    final JobDetailBaseAct activity;

    JobDetailBaseAct$2(JobDetailBaseAct jobDetailBaseAct) {
        this.activity = jobDetailBaseAct;
    }

    public void onReceive(Context context, Intent intent) {
        if ("action.wx.try.result.ok".equals(intent.getAction())) {
            int status = intent.getIntExtra("payStatus", -1);
            this.activity.introBuy = intent.getBooleanExtra("intro_buy", false);
            this.activity.onPayResult(status, intent.getStringExtra("boomTimeStr"), intent.getIntExtra("boomDay", 0));
        }
    }
}
