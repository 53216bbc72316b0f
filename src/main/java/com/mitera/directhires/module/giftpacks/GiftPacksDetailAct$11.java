/*
 * Handles a submitted order. It reports an "order_submit" action with the order data, stores the
 * order id and pay type on the activity, and then starts payment through WxPayHelper with empty
 * strings as the last two arguments.
 */
package com.mitera.directhires.module.giftpacks;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class GiftPacksDetailAct$11 implements WxPayHelper.OrderSubmitListener {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$11(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   public void onOrderSubmitted(String orderId, String orderData, int payType) {
      ActionReporter.postActionWithTwoParams("order_submit", "3", orderData);
      // Stored before startPay so that later callbacks reading getOrderId, such as the plain
      // pay-result handler, see this order.
      GiftPacksDetailAct.setOrderId(this.activity, orderId);
      GiftPacksDetailAct.setPayType(this.activity, payType);
      WxPayHelper.getInstance(this.activity).startPay(this.activity, orderId, orderData, payType, "", "");
   }
}
