/*
 * Reacts to an order submitted through WxPayHelper. It reports an order_submit action tagged "102"
 * with the order title, hands the order number and pay type to the dialog, and then starts payment
 * for that order with the same tag.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class HotJobPayDialog$1 implements WxPayHelper.OrderSubmitListener {
    final HotJobPayDialog dialog;

    HotJobPayDialog$1(HotJobPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOrderSubmitted(String orderNo, String orderTitle, int payType) {
        ActionReporter.postActionWithTwoParams("order_submit", "102", orderTitle);
        HotJobPayDialog.setOrderNo(this.dialog, orderNo);
        HotJobPayDialog.setPayType(this.dialog, payType);
        WxPayHelper.getInstance(this.dialog.activity).startPay(this.dialog.activity, orderNo, orderTitle, payType, "", "102");
    }
}
