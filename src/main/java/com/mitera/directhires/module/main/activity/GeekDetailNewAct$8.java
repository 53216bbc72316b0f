package com.mitera.directhires.module.main.activity;

import android.text.TextUtils;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.ContactUnlockResponse;
import net.callback.ApiCallback;

/**
 * Callback for the contact unlock request, shaped like the pack unlock callback but with no toast
 * or report. A non-empty result reloads the geek detail, and progress is dismissed on success and
 * on failure, since onComplete does nothing.
 */
class GeekDetailNewAct$8 extends ApiCallback<ContactUnlockResponse> {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$8(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onSuccess(ApiData<ContactUnlockResponse> apiData) {
        this.activity.dismissProgressDialog();
        if (!TextUtils.isEmpty(apiData.resp.result)) {
            GeekDetailNewAct.loadGeekDetail(this.activity);
        }
    }

    public void handleInChildThread(ApiData<ContactUnlockResponse> apiData) {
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
