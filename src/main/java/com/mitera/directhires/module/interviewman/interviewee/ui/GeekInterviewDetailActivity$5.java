/*
 * Reports analytics when the interview cancel holder signals a cancel click or a chosen reason,
 * and closes the screen once the cancel succeeds. Both reports send the interview's srcUserId and
 * a client id. The success path posts an InterviewFilter on the EventBus before finishing.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import com.mitera.directhires.module.interviewman.boss.model.InterviewFilter;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

class GeekInterviewDetailActivity$5 implements InterviewCancelHolder.CancelCallback {

  GeekInterviewDetailActivity$5(GeekInterviewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancelRequested() {
    long l = activity.interview.srcUserId;
    String clientId;
    // A clientId of 0 counts as unset, so the text form is sent instead. For example, clientId 0
    // with clientIdText abc sends abc, while clientId 17 sends 17.
    if (activity.clientId == 0L) {
      clientId = activity.clientIdText;
    } else {
      clientId = activity.clientId + "";
    }
    ActionReporter.postActionWithThreeParamsNoLog("interview_cancel_click", "interview_detail", String.valueOf(l), clientId);
  }

  @Override
  public void onCancelSucceeded() {
    EventBus.getDefault().post(new InterviewFilter());
    activity.finish();
  }

  @Override
  public void onReasonSelected(String reason) {
    // interview is read without a null check, so it must be loaded before a reason can be chosen.
    long srcUserId = activity.interview.srcUserId;
    String clientId;
    if (activity.clientId == 0L) {
      clientId = activity.clientIdText;
    } else {
      clientId = activity.clientId + "";
    }
    ActionReporter.postActionWithFourParams("interview_cancel_reason", "interview_detail", String.valueOf(srcUserId), clientId, reason);
  }

  final GeekInterviewDetailActivity activity;
}
