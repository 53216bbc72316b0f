/*
 * Listens for the payment-finished broadcast and, on success, opens the card coupon shop with a
 * label naming the unlocked people, then closes this screen. Any other action, and any payStatus
 * other than 0, is ignored.
 */
package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.module.cardticket.activity.CardCouponsShopAct;

class ResumeDelockPayAct$2 extends BroadcastReceiver {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$2(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String names;
        // payStatus defaults to -1 when the extra is missing, so only an explicit 0 counts as
        // success.
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction()) && intent.getIntExtra("payStatus", -1) == 0) {
            int checkedCount = this.activity.getCheckedCount();
            String lastName = "";
            if (this.activity.adapter.getData() == null || this.activity.adapter.getData().size() <= 0) {
                names = lastName;
            } else {
                // keeps the name of the last checked item
                for (int i = 0; i < this.activity.adapter.getData().size(); i++) {
                    if (this.activity.adapter.getData().get(i).isDelockCheck) {
                        lastName = this.activity.adapter.getData().get(i).name;
                    }
                }
                names = lastName;
            }
            // If 3 items are checked and the last checked name is "Li", names becomes "Li等3人".
            // With exactly 1 checked the bare name stays, and with 0 checked it becomes empty.
            if (checkedCount > 1) {
                names = names + "等" + checkedCount + "人";
            } else if (checkedCount != 1) {
                names = "";
            }
            CardCouponsShopAct.launch(this.activity, true, names);
            // The shop is launched before finish so that this pay screen closes once the next
            // screen is opened.
            this.activity.finish();
        }
    }
}
