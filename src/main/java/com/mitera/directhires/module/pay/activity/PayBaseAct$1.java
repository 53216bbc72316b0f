/*
 * Payment-result callback for paying with a coupon. It first records the coupon held in
 * couponHolder on the activity through PayBaseAct.setCouponId, then forwards the three result
 * strings with that coupon's id to WxPayHelper.payWithCoupon. The id string is parsed as a long,
 * so a non-numeric id throws NumberFormatException before payment starts.
 */
package com.mitera.directhires.module.pay.activity;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class PayBaseAct$1 implements WxPayHelper.PayResultCallback {
    final PayBaseAct act;
    final CouponHolder couponHolder;

    PayBaseAct$1(final PayBaseAct payBaseAct, CouponHolder couponHolder) {
        this.act = payBaseAct;
        this.couponHolder = couponHolder;
    }

    @Override
    public void onPayResult(String s, String s1, String s2) {
        PayBaseAct.setCouponId(act, Long.parseLong(couponHolder.coupon.getCouponId()));
        WxPayHelper.getInstance(act).payWithCoupon(s, s1, s2, couponHolder.coupon.getCouponId());
    }
}
