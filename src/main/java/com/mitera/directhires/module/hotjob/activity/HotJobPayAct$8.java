/*
 * Once an order is submitted, reports an order_submit action, stores the order id and pay type on
 * the activity, then starts payment with the same "102" value used in the report.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class HotJobPayAct$8 implements WxPayHelper.OrderSubmitListener {
    final HotJobPayAct take;

    HotJobPayAct$8(HotJobPayAct act) {
        this.take = act;
    }

    @Override
    public void onOrderSubmitted(String orderId, String orderNumber, int payType) {
        ActionReporter.postActionWithTwoParams("order_submit", "102", orderNumber);
        HotJobPayAct.setOrderId(this.take, orderId);
        HotJobPayAct.setPayType(this.take, payType);
        WxPayHelper.getInstance(this.take).startPay(this.take, orderId, orderNumber, payType, "", "102");
    }
}
