/*
 * Payment callback for paying without a coupon. It resets the helper's couponId to -1 and pays
 * with the order number stored on the activity, not the orderNumber argument.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class GeekDetailNewAct$6 implements WxPayHelper.PayResultCallback {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$6(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onPayResult(String payReqJSON, String orderNumber, String orderId) {
        WxPayHelper.getInstance(this.activity).couponId = -1;
        WxPayHelper.getInstance(this.activity).pay(GeekDetailNewAct.getOrderNumber(this.activity), payReqJSON);
    }
}
