/*
 * Pays an order with a coupon. When the pay result arrives, it writes the coupon id, parsed to a
 * long, into the WxPayHelper instance and calls payWithCoupon with the id as text.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class HotJobPayAct$6 implements WxPayHelper.PayResultCallback {
    final HotJobPayAct take;
    final CouponHolder couponHolder;

    HotJobPayAct$6(HotJobPayAct act, CouponHolder couponHolder) {
        this.take = act;
        this.couponHolder = couponHolder;
    }

    @Override
    public void onPayResult(String orderId, String orderNumber, String payInfo) {
        // Long.parseLong throws NumberFormatException when the coupon id is not a decimal number.
        WxPayHelper.getInstance(this.take).couponId = Long.parseLong(this.couponHolder.coupon.getCouponId());
        WxPayHelper.getInstance(this.take).payWithCoupon(orderId, orderNumber, payInfo, this.couponHolder.coupon.getCouponId());
    }
}
