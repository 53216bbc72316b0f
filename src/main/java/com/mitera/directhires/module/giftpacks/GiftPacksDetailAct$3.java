/*
 * Broadcast receiver that clears the activity's paying flag when a payment-finished broadcast
 * arrives. Only the action "action.wx.pay.result.ok.finish" is handled; any other action is
 * ignored.
 */
package com.mitera.directhires.module.giftpacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class GiftPacksDetailAct$3 extends BroadcastReceiver {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$3(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
         // Missing extras read as 0, which never matches the status and type tested below.
         int payStatus = intent.getIntExtra("payStatus", 0);
         int type = intent.getIntExtra("type", 0);
         String msg = intent.getStringExtra("msg");
         // Only payStatus -100 with type 3 during a payment shows a toast, using msg or a fixed
         // failure text when msg is empty. Every other case with this action only clears the
         // paying flag.
         if (payStatus == -100 && type == 3 && GiftPacksDetailAct.isPaying(this.activity)) {
            GiftPacksDetailAct.setPaying(this.activity, false);
            if (TextUtils.isEmpty(msg)) {
               GiftPacksDetailAct.showToast(this.activity, "下单失败！");
               return;
            }

            GiftPacksDetailAct.showToast(this.activity, msg);
            return;
         }

         GiftPacksDetailAct.setPaying(this.activity, false);
      }

   }
}
