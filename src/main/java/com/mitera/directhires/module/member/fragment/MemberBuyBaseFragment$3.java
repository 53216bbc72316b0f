/*
 * Completes payment with the coupon held by the holder. When the prepared payment result arrives,
 * it records the coupon id as a number on the pay helper and then passes the result to
 * payWithCoupon, together with the same id as text.
 */
package com.mitera.directhires.module.member.fragment;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class MemberBuyBaseFragment$3 implements WxPayHelper.PayResultCallback {
    final CouponHolder couponHolder;
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$3(MemberBuyBaseFragment memberBuyBaseFragment, CouponHolder couponHolder) {
        this.fragment = memberBuyBaseFragment;
        this.couponHolder = couponHolder;
    }

    @Override
    public void onPayResult(String result, String message, String extra) {
        // Set before paying, so the helper holds the id during payWithCoupon. parseLong throws if
        // the id is not a decimal number.
        WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForCouponSelect(this.fragment)).couponId = Long.parseLong(this.couponHolder.coupon.getCouponId());
        WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForCouponSelectPay(this.fragment)).payWithCoupon(result, message, extra, this.couponHolder.coupon.getCouponId());
    }
}
