/*
 * Pays without a coupon: sets the helper's couponId to -1 instead of a coupon id, then pays with
 * the activity's pay params and the order id.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class HotJobPayAct$7 implements WxPayHelper.PayResultCallback {
    final HotJobPayAct take;

    HotJobPayAct$7(HotJobPayAct act) {
        this.take = act;
    }

    @Override
    public void onPayResult(String orderId, String orderNumber, String payInfo) {
        WxPayHelper.getInstance(this.take).couponId = -1L;
        WxPayHelper.getInstance(this.take).pay(HotJobPayAct.getPayParams(this.take), orderId);
    }
}
