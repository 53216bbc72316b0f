/*
 * Pays a UserContactPayDialog order without a coupon: it sets couponId to -1, then calls pay with
 * the order number from getOrderNo and the pay type that was reported.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class UserContactPayDialog$3 implements WxPayHelper.PayResultCallback {
    final UserContactPayDialog dialog;

    UserContactPayDialog$3(UserContactPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPayResult(String payType, String orderTitle, String payResult) {
        WxPayHelper.getInstance(this.dialog.activity).couponId = -1L;
        WxPayHelper.getInstance(this.dialog.activity).pay(UserContactPayDialog.getOrderNo(this.dialog), payType);
    }
}
