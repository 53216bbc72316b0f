/*
 * Pays without a coupon: it resets the shared WxPayHelper's couponId to -1, then pays using the
 * order number stored on the activity.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class OneBtnInviteAct$5 implements WxPayHelper.PayResultCallback {
    final OneBtnInviteAct act;

    OneBtnInviteAct$5(OneBtnInviteAct act) {
        this.act = act;
    }

    @Override
    public void onPayResult(String orderNum, String price, String coupon) {
        WxPayHelper.getInstance(this.act).couponId = -1L;
        WxPayHelper.getInstance(this.act).pay(OneBtnInviteAct.getOrderNum(this.act), orderNum);
    }
}
