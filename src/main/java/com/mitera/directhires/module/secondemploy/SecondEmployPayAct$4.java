/*
 * Receives the pay-result broadcast for the pay screen and shows a result dialog on the activity.
 * Only the one pay-result action is handled, and its payStatus extra picks the case. Each case
 * that shows a dialog first dismisses any dialog still showing and replaces
 * activity.paySuccessDialog with a new one. It then shows that dialog and routes its item clicks
 * to activity.itemClick, so the activity holds at most one such dialog.
 */
package com.mitera.directhires.module.secondemploy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.module.secondemploy.dialog.SecondEmployPayDialog;

//监听支付
class SecondEmployPayAct$4 extends BroadcastReceiver {
    final SecondEmployPayAct activity;

    SecondEmployPayAct$4(SecondEmployPayAct act) {
        this.activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {

            // A missing payStatus reads as -1, which matches neither branch, so the broadcast is
            // ignored; the same holds for any code other than 0 and -100.
            int stateCode = intent.getIntExtra("payStatus", -1);
            if (stateCode == 0) {
                //支付成功
                if (activity.paySuccessDialog != null && activity.paySuccessDialog.isShowing()) {
                    activity.paySuccessDialog.dismiss();
                }
                // Built with true, the messageVo extra and 1. That extra must hold a PackDecrVO,
                // or the cast throws.
                activity.paySuccessDialog = new SecondEmployPayDialog(activity, true, (PackDecrVO) intent.getSerializableExtra("messageVo"), 1, "去预览");
                activity.paySuccessDialog.show();
                // The click listener is set on the new dialog after it is shown.
                activity.paySuccessDialog.setItemClickListener(new SecondEmployPayDialog.ItemClickCallback() {
                    @Override
                    public void onClick(View view, int position) {
                        activity.itemClick(view, position);
                    }
                });
            } else if (stateCode == -100) {
                int messageCode = intent.getIntExtra("messageCode", -1);
                // Under -100, only messageCode 1065 shows a dialog, this time built with false,
                // the msg extra and 0; other message codes do nothing.
                if (messageCode == 1065) {
                    if (activity.paySuccessDialog != null && activity.paySuccessDialog.isShowing()) {
                        activity.paySuccessDialog.dismiss();
                    }
                    activity.paySuccessDialog = new SecondEmployPayDialog(activity, false, intent.getStringExtra("msg"), 0, "知道了");
                    activity.paySuccessDialog.show();
                    activity.paySuccessDialog.setItemClickListener(new SecondEmployPayDialog.ItemClickCallback() {
                        @Override
                        public void onClick(View view, int position) {
                            activity.itemClick(view, position);
                        }
                    });
                }
            }

        }
    }
}
