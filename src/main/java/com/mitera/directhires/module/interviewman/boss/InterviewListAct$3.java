/*
 * API callback for the interview tab summary. onStart shows a progress dialog, onComplete
 * dismisses it, and onFailed shows the error reason as a toast. onSuccess picks the starting page
 * and pushes the unprocessed and unevaluated counts to the activity.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.text.TextUtils;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.InterviewTabResponse;

class InterviewListAct$3
    extends ApiCallback<InterviewTabResponse> {
  final InterviewListAct activity;

  InterviewListAct$3(InterviewListAct activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleInChildThread(ApiData<InterviewTabResponse> rspData) {}

  @Override
  public void onComplete() {
    activity.dismissProgressDialog();
  }

  @Override
  public void onFailed(ErrorReason reason) {
    T.ss(reason.getErrReason());
  }

  @Override
  public void onStart() {
    activity.showProgressDialog("请稍后...");
    super.onStart();
  }

  @Override
  public void onSuccess(ApiData<InterviewTabResponse> rspData) {
    // A null response or payload skips both page selection and the count update.
    if (rspData != null && rspData.resp != null) {
      int index = rspData.resp.index;
      // A non-empty selectedTab overrides the server index: "schedule" selects page 0, "untreated"
      // page 1 and "evalute" page 2; any other non-empty value selects no page.
      if (!TextUtils.isEmpty(activity.selectedTab)) {
        if ("schedule".equals(activity.selectedTab)) {
          activity.selectPage(0);
        } else if ("untreated".equals(activity.selectedTab)) {
          activity.selectPage(1);
        } else if ("evalute".equals(activity.selectedTab)) {
          activity.selectPage(2);
        }
      } else {
        activity.selectPage(index);
      }
      // The unprocessed count is stored on the activity as well as passed to updateCounts.
      activity.unprocessedCount = rspData.resp.unproccessCount;
      activity.updateCounts(rspData.resp.unproccessCount, rspData.resp.unevaluatedCount);
    }
  }
}
