/*
 * Payment-result callback for paying without a coupon. It records -1 as the activity's coupon id,
 * then calls WxPayHelper.pay with the activity's payType and only the first result string.
 */
package com.mitera.directhires.module.pay.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class PayBaseAct$2 implements WxPayHelper.PayResultCallback {
    final PayBaseAct act;


    PayBaseAct$2(final PayBaseAct payBaseAct) {
        this.act = payBaseAct;
    }

    @Override
    public void onPayResult(String s, String s1, String s2) {
        PayBaseAct.setCouponId(act, -1L);
        WxPayHelper.getInstance(act).pay(act.payType, s);
    }
}
