/*
 * Pay-result callback for payment without a coupon: it resets the helper's coupon id and pays the
 * order id stored on the activity with the received result.
 */
package com.mitera.directhires.module.giftpacks;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class GiftPacksDetailAct$2 implements WxPayHelper.PayResultCallback {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$2(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   public void onPayResult(String result, String detail, String extra) {
      // -1 replaces any coupon id that an earlier coupon payment left on the shared helper
      // instance.
      com.mitera.directhires.module.pay.wx.WxPayHelper.getInstance(this.activity).couponId = -1L;
      com.mitera.directhires.module.pay.wx.WxPayHelper.getInstance(this.activity).pay(GiftPacksDetailAct.getOrderId(this.activity), result);
   }
}
