/*
 * Pays an order with the coupon held by the given CouponHolder, storing that coupon's id on the
 * shared WxPayHelper before starting the coupon payment.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class OneBtnInviteAct$4 implements WxPayHelper.PayResultCallback {
    final OneBtnInviteAct act;
    final CouponHolder coupon;

    OneBtnInviteAct$4(OneBtnInviteAct act, CouponHolder couponHolder) {
        this.act = act;
        this.coupon = couponHolder;
    }

    @Override
    public void onPayResult(String orderNum, String price, String coupon) {
        // Long.parseLong throws NumberFormatException if the coupon id is not a decimal number,
        // and in that case payWithCoupon is never reached.
        WxPayHelper.getInstance(this.act).couponId = Long.parseLong(this.coupon.coupon.getCouponId());
        WxPayHelper.getInstance(this.act).payWithCoupon(orderNum, price, coupon, this.coupon.coupon.getCouponId());
    }
}
