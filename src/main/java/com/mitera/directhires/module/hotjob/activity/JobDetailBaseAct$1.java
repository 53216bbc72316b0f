/*
 * Pay-result receiver tied to a JobDetailBaseAct. It acts only when WxPayHelper's paySource is 1
 * and the action is the pay-finished one. It then writes intro_buy into the activity's introBuy
 * and calls onPayResult with payStatus (default -1), boomTimeStr and boomDay (default 0).
 */
package com.mitera.directhires.module.hotjob.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class JobDetailBaseAct$1 extends BroadcastReceiver {
    final JobDetailBaseAct activity;

    JobDetailBaseAct$1(JobDetailBaseAct jobDetailBaseAct) {
        this.activity = jobDetailBaseAct;
    }

    public void onReceive(Context context, Intent intent) {
        if (WxPayHelper.getInstance(context).paySource != 1) {
            return;
        }
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
            int status = intent.getIntExtra("payStatus", -1);
            this.activity.introBuy = intent.getBooleanExtra("intro_buy", false);
            this.activity.onPayResult(status, intent.getStringExtra("boomTimeStr"), intent.getIntExtra("boomDay", 0));
        }
    }
}
