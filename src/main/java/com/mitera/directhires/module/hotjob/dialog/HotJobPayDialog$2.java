/*
 * Pays a HotJobPayDialog order with the coupon held in payItem: when WxPayHelper reports a pay
 * result, the result is passed unchanged to payWithCoupon together with that coupon's id.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class HotJobPayDialog$2 implements WxPayHelper.PayResultCallback {
    final HotJobPayDialog dialog;
    final CouponHolder payItem;

    HotJobPayDialog$2(HotJobPayDialog dialog, CouponHolder couponHolder) {
        this.dialog = dialog;
        this.payItem = couponHolder;
    }

    @Override
    public void onPayResult(String payType, String orderTitle, String payResult) {
        // The coupon id string is parsed into couponId first. If it is not a decimal long,
        // Long.parseLong throws NumberFormatException and payWithCoupon is never reached.
        WxPayHelper.getInstance(this.dialog.activity).couponId = Long.parseLong(this.payItem.coupon.getCouponId());
        WxPayHelper.getInstance(this.dialog.activity).payWithCoupon(payType, orderTitle, payResult, this.payItem.coupon.getCouponId());
    }
}
