/*
 * Callback for the geek detail request that drives the loading layout and fills the page. A first
 * load moves the loading layout to content on success or to error on failure, and later loads
 * leave that layout alone. A successful response carries two independent parts, the geek detail
 * and a speed-dial feedback result, each applied only when present. When the detail carries
 * copyWriting, a dialog is shown whose confirm and close actions both finish the activity.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.GeekDetailResponse;
import net.api.GeekDetailResult;
import net.api.ProcessResultResponse;
import net.callback.ApiCallback;

class GeekDetailNewAct$10 extends ApiCallback<GeekDetailResult> {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$10(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onSuccess(ApiData<GeekDetailResult> apiData) {
        // The first-load flag is cleared only here, on success, so after a failed first load the
        // next attempt still counts as the first.
        if (GeekDetailNewAct.isFirstLoad(this.activity)) {
            this.activity.mLoadingView.showContent();
            GeekDetailNewAct.setFirstLoad(this.activity, false);
        }
        GeekDetailNewAct.onDetailLoaded(this.activity);
        GeekDetailResult result = apiData.resp;
        GeekDetailResponse response = result.geekDetaiResponse;
        ProcessResultResponse speedDialFeedbackResponse = result.speedDialFeedbackResponse;
        // Either part of the result may be null or lack data; a missing part is skipped without
        // affecting the other.
        if (!(response == null || response.data == null)) {
            GeekDetailNewAct.bindGeekDetail(this.activity, response.data);
        }
        if (!(speedDialFeedbackResponse == null || speedDialFeedbackResponse.data == null)) {
            GeekDetailNewAct.showSpeedDialFeedback(this.activity, speedDialFeedbackResponse.data.status, speedDialFeedbackResponse.data.result);
        }
        // The mTvSelfIntro check skips the dialog after the views were unbound; once shown, the
        // dialog offers only ways that end the activity.
        if (response != null && response.data != null && response.data.copyWriting != null && !this.activity.isFinishing() && this.activity.mTvSelfIntro != null) {
            final BossAuthTipDialog dialog = new BossAuthTipDialog(this.activity, response.data.copyWriting);
            dialog.setOnConfirmListener(new BossAuthTipDialog.OnConfirmListener() {
                public void onConfirm(String comName) {
                    dialog.dismiss();
                    GeekDetailNewAct$10.this.activity.finish();
                }
            });
            dialog.setOnCloseListener(new BossAuthTipDialog.OnCloseListener() {
                public void onClose() {
                    GeekDetailNewAct$10.this.activity.finish();
                }
            });
            dialog.show();
        }
    }

    public void handleInChildThread(ApiData<GeekDetailResult> apiData) {
    }

    public void onStart() {
        super.onStart();
        // The first-loading state is shown only while no load has succeeded yet.
        if (GeekDetailNewAct.isFirstLoad(this.activity)) {
            GeekDetailNewAct.showFirstLoading(this.activity);
        }
    }

    public void onComplete() {
    }

    public void onFailed(ErrorReason reason) {
        // Only a failed first load replaces the page with the error view; later failures keep the
        // shown content and just toast the reason.
        if (GeekDetailNewAct.isFirstLoad(this.activity)) {
            this.activity.mLoadingView.showError();
        }
        T.ss(reason.getErrReason());
    }
}
