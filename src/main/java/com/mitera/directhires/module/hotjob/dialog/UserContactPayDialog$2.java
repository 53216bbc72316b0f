/*
 * Pays a UserContactPayDialog order with payItem's coupon: when WxPayHelper reports a pay result,
 * it is forwarded to payWithCoupon along with that coupon's id.
 */
package com.mitera.directhires.module.hotjob.dialog;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class UserContactPayDialog$2 implements WxPayHelper.PayResultCallback {
    final UserContactPayDialog dialog;
    final CouponHolder payItem;

    UserContactPayDialog$2(UserContactPayDialog dialog, CouponHolder couponHolder) {
        this.dialog = dialog;
        this.payItem = couponHolder;
    }

    @Override
    public void onPayResult(String payType, String orderTitle, String payResult) {
        // The coupon id is parsed before payWithCoupon runs. A value that is not a decimal long
        // throws NumberFormatException, and payment does not continue.
        WxPayHelper.getInstance(this.dialog.activity).couponId = Long.parseLong(this.payItem.coupon.getCouponId());
        WxPayHelper.getInstance(this.dialog.activity).payWithCoupon(payType, orderTitle, payResult, this.payItem.coupon.getCouponId());
    }
}
