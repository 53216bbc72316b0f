/*
 * Pays a prepared order with the coupon from a CouponHolder. It stores the parsed coupon id on
 * WxPayHelper and passes the same id, with the prepay data, to payWithCoupon; a non-numeric id
 * makes parseLong throw.
 */
package com.mitera.directhires.module.secondemploy;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class SecondEmployPayAct$2 implements WxPayHelper.PayResultCallback {
    final SecondEmployPayAct activity;
    final CouponHolder dialogParams;

    SecondEmployPayAct$2(SecondEmployPayAct act, CouponHolder couponHolder) {
        activity = act;
        dialogParams = couponHolder;
    }

    @Override
    public void onPayResult(String prepayId, String nonceStr, String sign) {
        WxPayHelper.getInstance(activity).couponId = Long.parseLong(dialogParams.coupon.getCouponId());
        WxPayHelper.getInstance(activity).payWithCoupon(prepayId, nonceStr, sign, dialogParams.coupon.getCouponId());
    }
}
