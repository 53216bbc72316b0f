/*
 * Pay-result callback without a coupon. It sets the helper's couponId to -1, then pays the order
 * id saved on the fragment, passing on only the first result string.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import com.mitera.directhires.module.pay.wx.WxPayHelper;

class TelGiftPacksFragment$4 implements WxPayHelper.PayResultCallback {
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$4(TelGiftPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(String first, String second, String third) {
        WxPayHelper.getInstance(this.fragment.getActivity()).couponId = -1L;
        WxPayHelper.getInstance(this.fragment.getActivity()).pay(TelGiftPacksFragment.getOrderId(this.fragment), first);
    }
}
