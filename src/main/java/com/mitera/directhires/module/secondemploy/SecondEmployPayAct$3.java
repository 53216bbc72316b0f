/*
 * Pays a prepared order without a coupon: it sets WxPayHelper's couponId to -1, then pays with the
 * activity's stored payKind and the prepay id.
 */
package com.mitera.directhires.module.secondemploy;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class SecondEmployPayAct$3 implements WxPayHelper.PayResultCallback {
    final SecondEmployPayAct activity;

    SecondEmployPayAct$3(SecondEmployPayAct act) {
        activity = act;
    }

    @Override
    public void onPayResult(String prepayId, String nonceStr, String sign) {
        WxPayHelper.getInstance(activity).couponId = -1L;
        WxPayHelper.getInstance(activity).pay(activity.payKind, prepayId);
    }
}
