/*
 * Handles the pay result without a coupon: it resets the helper's couponId to -1, then pays the
 * order id saved by the order-submitted callback.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class ResumeDelockPayAct$7 implements WxPayHelper.PayResultCallback {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$7(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onPayResult(String result, String detail, String extra) {
        WxPayHelper.getInstance(this.activity).couponId = -1L;
        WxPayHelper.getInstance(this.activity).pay(this.activity.orderId, result);
    }
}
