/*
 * Once an order has been created, this callback reports it, saves its id and amount on the
 * activity, and starts payment for it.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class ResumeDelockPayAct$5 implements WxPayHelper.OrderSubmitListener {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$5(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onOrderSubmitted(String orderId, String orderDesc, int amount) {
        ActionReporter.postActionWithTwoParams("order_submit", "5", orderDesc);
        // The id is saved because the no-coupon pay callback later pays by activity.orderId.
        this.activity.orderId = orderId;
        this.activity.payAmount = amount;
        WxPayHelper.getInstance(this.activity).startPay(this.activity, orderId, orderDesc, amount, "", "5");
    }
}
