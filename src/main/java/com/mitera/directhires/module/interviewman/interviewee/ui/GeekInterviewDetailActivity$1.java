/*
 * Handles the result of loading interview details, choosing between a blocking progress dialog and
 * the in-page loading layout according to showLoading. onStart shows one of them. onSuccess stores
 * the response and interview on the activity and calls bindDetail before revealing content.
 * onFailed shows the server's error text and the error state.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

class GeekInterviewDetailActivity$1 extends ApiCallback<InterviewDetailResponse> {
  final boolean showLoading;
  final GeekInterviewDetailActivity activity;

  GeekInterviewDetailActivity$1(GeekInterviewDetailActivity activity, boolean showLoading) {
    this.activity = activity;
    this.showLoading = showLoading;
  }
  @Override
  public void onComplete() {}

  @Override
  public void onFailed(ErrorReason reason) {
    T.ss(reason.getErrReason());
    if (this.showLoading)
      this.activity.dismissProgressDialog();
    // mLoadingLayout is null-checked because unbind sets it to null. Unlike onStart, a failure
    // updates the layout even when showLoading chose the dialog.
    if (this.activity.mLoadingLayout != null)
      this.activity.mLoadingLayout.showError();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (this.showLoading) {
      this.activity.showProgressDialog("加载中...");
      return;
    }
    if (this.activity.mLoadingLayout != null)
      this.activity.mLoadingLayout.showLoading();
  }

  @Override
  public void onSuccess(ApiData<InterviewDetailResponse> data) {
    // Only code 0 counts as success. A null resp or any other code leaves the dialog or loading
    // state as it is, and onFailed is not called.
    if (data.resp != null && data.resp.code == 0) {
      this.activity.interview = data.resp.interview;
      this.activity.detailResponse = data.resp;
      GeekInterviewDetailActivity.bindDetail(this.activity);
      if (this.showLoading) {
        this.activity.dismissProgressDialog();
        return;
      }
      if (this.activity.mLoadingLayout != null)
        this.activity.mLoadingLayout.showContent();
    }
  }
}
