/*
 * Pay-result callback for the coupon case. It records the coupon id on the shared pay helper, then
 * pays with that coupon, passing the three result strings on unchanged.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class TelGiftPacksFragment$3 implements WxPayHelper.PayResultCallback {
    final CouponHolder couponHolder;
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$3(TelGiftPacksFragment fragment, CouponHolder couponHolder) {
        this.fragment = fragment;
        this.couponHolder = couponHolder;
    }

    @Override
    public void onPayResult(String first, String second, String third) {
        // Long.parseLong throws NumberFormatException if the coupon id string is not a decimal
        // number.
        WxPayHelper.getInstance(this.fragment.getActivity()).couponId = Long.parseLong(this.couponHolder.coupon.getCouponId());
        WxPayHelper.getInstance(this.fragment.getActivity()).payWithCoupon(first, second, third, this.couponHolder.coupon.getCouponId());
    }
}
