/*
 * Callback for the coupon redemption request. It shows a progress dialog on start and dismisses it
 * on completion. On success it closes the redeem dialog and notifies the activity, and on failure
 * it shows the error message inside the redeem dialog.
 */
package com.mitera.directhires.module.coupons.activity;

import android.text.TextUtils;

import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

class MyCouponsAct$4 extends ApiCallback<ActionResponse> {
    final MyCouponsAct activity;

    MyCouponsAct$4(MyCouponsAct act) {
        this.activity = act;
    }

    @Override
    public void onFailed(ErrorReason reason) {
        // The message appears only if it is non-empty and the redeem dialog exists and is still
        // showing; otherwise the failure leaves nothing visible beyond the closed progress dialog.
        if (!TextUtils.isEmpty(reason.getErrReason()) && MyCouponsAct.getObtainDialog(this.activity) != null && MyCouponsAct.getObtainDialog(this.activity).isShowing()) {
            MyCouponsAct.getObtainDialog(this.activity).setNoCouponsVisible(true);
            ActionReporter.postAction("coupon_num_status");
            MyCouponsAct.getObtainDialog(this.activity).setNoCouponsText(reason.getErrReason());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("正在兑换...");
    }

    @Override
    public void onSuccess(ApiData<ActionResponse> data) {
        // A finishing activity or a response without resp is ignored, so onCouponsObtained runs
        // only for a live screen with real data.
        if (!this.activity.isFinishing() && data != null && data.resp != null) {
            if (MyCouponsAct.getObtainDialog(this.activity) != null) {
                MyCouponsAct.getObtainDialog(this.activity).dismiss();
            }
            this.activity.onCouponsObtained();
        }
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
