/*
 * Reacts to an order submitted through WxPayHelper. It reports order_submit tagged "3" with the
 * title, hands the order number and pay type to the dialog, and then starts payment with the same
 * tag.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class UserContactPayDialog$1 implements WxPayHelper.OrderSubmitListener {
    final UserContactPayDialog dialog;

    UserContactPayDialog$1(UserContactPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOrderSubmitted(String orderNo, String orderTitle, int payType) {
        ActionReporter.postActionWithTwoParams("order_submit", "3", orderTitle);
        UserContactPayDialog.setOrderNo(this.dialog, orderNo);
        UserContactPayDialog.setPayType(this.dialog, payType);
        WxPayHelper.getInstance(this.dialog.activity).startPay(this.dialog.activity, orderNo, orderTitle, payType, "", "3");
    }
}
