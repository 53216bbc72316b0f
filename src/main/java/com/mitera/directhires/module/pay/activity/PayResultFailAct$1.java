/*
 * Click handler that first reports the action "order_QA" with parameter "fail", then opens a chat
 * from the held failure activity via ChatBaseActivity.startChat with ids 1000 and 0, the boss role
 * and two empty strings.
 */
package com.mitera.directhires.module.pay.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.utils.ActionReporter;

class PayResultFailAct$1 implements OnClickListener {
    final PayResultFailAct activity;

    PayResultFailAct$1(PayResultFailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionReporter.postActionWithParam("order_QA", "fail");
        ChatBaseActivity.startChat(this.activity, 1000L, 0L, ROLE.BOSS.get(), "", "");
    }
}
