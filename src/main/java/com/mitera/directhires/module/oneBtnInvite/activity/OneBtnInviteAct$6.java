/*
 * Once an order is submitted, stores its number and pay stage on the activity, where later payment
 * steps read them back, then starts the payment with the same values.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class OneBtnInviteAct$6 implements WxPayHelper.OrderSubmitListener {
    final OneBtnInviteAct act;

    OneBtnInviteAct$6(OneBtnInviteAct act) {
        this.act = act;
    }

    @Override
    public void onOrderSubmitted(String orderNum, String payUnionNbr, int payStage) {
        OneBtnInviteAct.setOrderNum(this.act, orderNum);
        OneBtnInviteAct.setPayStage(this.act, payStage);
        WxPayHelper.getInstance(this.act).startPay(this.act, orderNum, payUnionNbr, payStage, "", "103");
    }
}
