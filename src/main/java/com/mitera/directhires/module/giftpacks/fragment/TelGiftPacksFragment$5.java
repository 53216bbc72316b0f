/*
 * Acts only on the pay-result broadcast action. It also requires the status extra to be -100, the
 * type extra to be 3, and the fragment to report a payment as pending. It then shows the
 * broadcast's msg, or a default failure text when msg is empty.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 接收微信支付结果广播，下单失败时提示
 */
class TelGiftPacksFragment$5 extends BroadcastReceiver {
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$5(TelGiftPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
            // Missing extras default to 0, which never matches the checks below, so broadcasts
            // without them are ignored.
            int payStatus = intent.getIntExtra("payStatus", 0);
            int type = intent.getIntExtra("type", 0);
            String msg = intent.getStringExtra("msg");
            if ((payStatus == -100) && (type == 3) && (TelGiftPacksFragment.isPayPending(this.fragment))) {
                if (TextUtils.isEmpty(msg)) {
                    TelGiftPacksFragment.showOrderFailed(this.fragment, "下单失败！");
                } else {
                    TelGiftPacksFragment.showOrderFailed(this.fragment, msg);
                    return;
                }
            }
        }
    }
}
