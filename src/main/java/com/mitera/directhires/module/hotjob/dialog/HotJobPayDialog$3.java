/*
 * Pays a HotJobPayDialog order without a coupon: on a pay result it sets couponId to -1, then
 * calls pay with the order number from getOrderNo and the reported pay type.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class HotJobPayDialog$3 implements WxPayHelper.PayResultCallback {
    final HotJobPayDialog dialog;

    HotJobPayDialog$3(HotJobPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPayResult(String payType, String orderTitle, String payResult) {
        WxPayHelper.getInstance(this.dialog.activity).couponId = -1L;
        WxPayHelper.getInstance(this.dialog.activity).pay(HotJobPayDialog.getOrderNo(this.dialog), payType);
    }
}
