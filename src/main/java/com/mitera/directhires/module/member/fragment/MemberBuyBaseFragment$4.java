/*
 * Completes a payment without a coupon. When the result arrives, it sets the helper's coupon id to
 * -1 and pays with the fragment's stored order type.
 */
package com.mitera.directhires.module.member.fragment;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class MemberBuyBaseFragment$4 implements WxPayHelper.PayResultCallback {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$4(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onPayResult(String result, String message, String extra) {
        // -1 marks that no coupon is used and overwrites any id left by an earlier coupon payment
        // on the helper returned here.
        WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForNoCoupon(this.fragment)).couponId = -1L;
        WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForNoCouponPay(this.fragment)).pay(MemberBuyBaseFragment.getOrderType(this.fragment), result);
    }
}
