/*
 * Listens for the payment result broadcast and, for the finishing action only, either opens the
 * payment success dialog or shows a failure toast.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mitera.directhires.module.oneBtnInvite.dialog.OneBtnInvitePaySuccessDialog;
import com.mitera.directhires.utils.ActionReporter;

class OneBtnInviteAct$2 extends BroadcastReceiver {

    final OneBtnInviteAct act;

    OneBtnInviteAct$2(OneBtnInviteAct act) {
        this.act = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
            int payStatus = intent.getIntExtra("payStatus", 0);
            intent.getIntExtra("type", 0);
            String orderNum = intent.getStringExtra("orderNum");
            intent.getStringExtra("msg");
            // A payStatus of 0, which is also the default when the extra is absent, counts as
            // success. The dialog receives the job id, the count of selected users, the order
            // number and the job title.
            if (payStatus == 0) {
                ActionReporter.postAction("onekey_pay_popup");
                new OneBtnInvitePaySuccessDialog(this.act, OneBtnInviteAct.getJobId(this.act), OneBtnInviteAct.getSelectedUserIds(this.act).size(), orderNum, OneBtnInviteAct.getJobTitle(this.act)).show();
                return;
            }
            Toast.makeText(this.act, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
