/*
 * Handles the pay result when a coupon applies: it records the coupon's id on the shared pay
 * helper, then completes payment with that coupon.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class ResumeDelockPayAct$6 implements WxPayHelper.PayResultCallback {
    final CouponHolder couponItem;
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$6(ResumeDelockPayAct resumeDelockPayAct, CouponHolder couponHolder) {
        this.activity = resumeDelockPayAct;
        this.couponItem = couponHolder;
    }

    @Override
    public void onPayResult(String result, String detail, String extra) {
        // couponId is set on the shared helper before payWithCoupon runs. The coupon id string
        // must parse as a long, or parseLong throws.
        WxPayHelper.getInstance(this.activity).couponId = Long.parseLong(this.couponItem.coupon.getCouponId());
        WxPayHelper.getInstance(this.activity).payWithCoupon(result, detail, extra, this.couponItem.coupon.getCouponId());
    }
}
