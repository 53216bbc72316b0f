/*
 * Broadcast receiver for payment results on the detail page. It acts only on the action
 * "action.wx.pay.result.ok.finish" while the pay helper's payType is 4, the same value the pack
 * dialog passes to submitOrder. It updates mPaySuccess and shows a toast for the status, then
 * refreshes pack status for the geek.
 */
package com.mitera.directhires.module.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.widget.T;

class GeekDetailNewAct$3 extends BroadcastReceiver {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$3(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if (WxPayHelper.getInstance(context).payType == 4 && "action.wx.pay.result.ok.finish".equals(intent.getAction())) {
            // A missing payStatus extra reads as -1, which matches neither branch, so mPaySuccess
            // keeps its previous value and only the pack refresh runs.
            int payStatus = intent.getIntExtra("payStatus", -1);
            if (payStatus == -100) {
                T.ss("未支付成功，请点击重试");
                this.activity.mPaySuccess = false;
            } else if (payStatus == 0) {
                // The pack type stored when the order was submitted chooses the success message: 0
                // gives the unlock toast, any other value gives the purchase toast.
                if (GeekDetailNewAct.getPackType(this.activity) == 0) {
                    T.ss("解锁成功，再次点击直接拨打");
                } else {
                    T.ss("购买成功，已放入我的直聘卡");
                }
                this.activity.mPaySuccess = true;
            }
            // Runs for every matching broadcast, whatever the status.
            GeekDetailNewAct.requestPackStatus(this.activity, GeekDetailNewAct.getGeekId(this.activity));
        }
    }
}
