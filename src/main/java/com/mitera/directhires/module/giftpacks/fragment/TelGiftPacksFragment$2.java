/*
 * Runs once a gift-pack order is submitted. It reports an order_submit event with the order
 * number, stores the order id and pay type on the fragment, and then starts payment through the
 * pay helper.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class TelGiftPacksFragment$2 implements WxPayHelper.OrderSubmitListener {
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$2(TelGiftPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderSubmitted(String orderId, String orderNo, int payType) {
        ActionReporter.report("order_submit", "3", orderNo);
        // Stored before startPay, so the no-coupon pay callback that reads getOrderId finds this
        // order.
        TelGiftPacksFragment.setOrderId(this.fragment, orderId);
        TelGiftPacksFragment.setPayType(this.fragment, payType);
        WxPayHelper.getInstance(this.fragment.getActivity()).startPay(this.fragment.getActivity(), orderId, orderNo, payType, "", "");
    }
}
