/*
 * Payment callback for paying with a coupon. It records the coupon id on the shared pay helper as
 * a long, then hands the pay request to payWithCoupon with the same id as a string. A coupon id
 * that is not numeric makes Long.parseLong throw before payment starts.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class GeekDetailNewAct$5 implements WxPayHelper.PayResultCallback {
    final GeekDetailNewAct activity;
    final CouponHolder holder;

    GeekDetailNewAct$5(GeekDetailNewAct activity, CouponHolder couponHolder) {
        this.activity = activity;
        this.holder = couponHolder;
    }

    public void onPayResult(String payReqJSON, String orderNumber, String orderId) {
        WxPayHelper.getInstance(this.activity).couponId = Long.parseLong(this.holder.coupon.getCouponId());
        WxPayHelper.getInstance(this.activity).payWithCoupon(payReqJSON, orderNumber, orderId, this.holder.coupon.getCouponId());
    }
}
