package com.mitera.directhires.module.interviewman.boss;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import com.monch.lbase.widget.T;
import net.callback.ApiCallback;
import net.api.InterviewDetailResponse;

/**
 * Loads the interview detail. showProgress chooses a blocking dialog instead of the in-page
 * loading layout, and onSuccess hides whichever one onStart showed.
 */
class Wait4InterviewAct$1 extends ApiCallback<InterviewDetailResponse> {
  final Wait4InterviewAct activity;

  final boolean showProgress;

  Wait4InterviewAct$1(Wait4InterviewAct activity, boolean showProgress) {
    this.activity = activity;
    this.showProgress = showProgress;
  }

  public void onComplete() {}

  public void onFailed(ErrorReason reason) {
    T.ss(reason.getErrReason());
    // If mLoadingLayout is already null, the screen stays open. Otherwise the activity finishes
    // 200 ms after the failure.
    if (this.activity.mLoadingLayout != null)
      this.activity.mLoadingLayout.postDelayed(new Runnable() {
        public void run() {
          Wait4InterviewAct$1.this.activity.finish();
        }
      }, 200L);
  }

  public void onStart() {
    super.onStart();
    if (showProgress) {
      this.activity.showProgressDialog("加载中...");
      return;
    }
    if (this.activity.mLoadingLayout != null)
      this.activity.mLoadingLayout.showLoading();
  }

  public void onSuccess(ApiData<InterviewDetailResponse> data) {
    // A null response or a nonzero code is ignored, so the loader stays up and nothing is
    // refreshed.
    if (data.resp != null && data.resp.code == 0) {
      if (showProgress) {
        this.activity.dismissProgressDialog();
      } else if (this.activity.mLoadingLayout != null) {
        this.activity.mLoadingLayout.showContent();
      }
      // response and interview must be set before refreshView reads them.
      this.activity.response = data.resp;
      this.activity.interview = this.activity.response.interview;
      Wait4InterviewAct.refreshView(this.activity);
    }
  }
}
