/*
 * Pay-result callback for the coupon path. It records the held coupon's id on the shared
 * WxPayHelper instance, then pays with payWithCoupon, passing the payment result, detail, extra
 * data and the same coupon id.
 */
package com.mitera.directhires.module.giftpacks;

import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

class GiftPacksDetailAct$12 implements WxPayHelper.PayResultCallback {
   final CouponHolder payBean;
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$12(GiftPacksDetailAct activity, CouponHolder payBean) {
      this.activity = activity;
      this.payBean = payBean;
   }

   public void onPayResult(String result, String detail, String extra) {
      // Long.parseLong throws NumberFormatException when the coupon id string is not a decimal
      // number; the id is set before payWithCoupon runs.
      com.mitera.directhires.module.pay.wx.WxPayHelper.getInstance(this.activity).couponId = Long.parseLong(this.payBean.coupon.getCouponId());
      com.mitera.directhires.module.pay.wx.WxPayHelper.getInstance(this.activity).payWithCoupon(result, detail, extra, this.payBean.coupon.getCouponId());
   }
}
