/*
 * Callback for the request that spends a pack to unlock a geek. A progress dialog covers the
 * request and is dismissed on success or failure.
 */
package com.mitera.directhires.module.main.activity;

import android.text.TextUtils;

import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.UnlockResponse;
import net.callback.ApiCallback;

class GeekDetailNewAct$7 extends ApiCallback<UnlockResponse> {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$7(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onSuccess(ApiData<UnlockResponse> apiData) {
        this.activity.dismissProgressDialog();
        String unlock = apiData.resp.result;
        // TextUtils.isEmpty treats null and "" alike; either one ends the call silently with no
        // toast, no report and no reload.
        if (!TextUtils.isEmpty(unlock)) {
            T.sl("解锁成功");
            // pack_useup is reported with the activity's pack id and geek id, both as strings.
            ActionReporter.postActionWithTwoParams("pack_useup", GeekDetailNewAct.getPackId(this.activity) + "", GeekDetailNewAct.getGeekId(this.activity) + "");
            // The unlock result is stored before the detail reload starts.
            GeekDetailNewAct.setUnlockResult(this.activity, unlock);
            GeekDetailNewAct.loadGeekDetail(this.activity);
        }
    }

    public void handleInChildThread(ApiData<UnlockResponse> apiData) {
    }

    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("请稍后...");
    }

    public void onComplete() {
    }

    public void onFailed(ErrorReason reason) {
        this.activity.dismissProgressDialog();
    }
}
