package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.module.interviewman.InterviewActionHelper;
import com.mitera.directhires.utils.ActionReporter;

/**
 * Same mapping as the other result dialogs: onCancel agrees and onConfirm refuses, and each logs
 * the interview id before sending.
 */
class Wait4InterviewAct$7 implements InterviewActionHelper.InterviewActionCallback
{
  final Wait4InterviewAct activity;

  Wait4InterviewAct$7(Wait4InterviewAct activity)
  {
    this.activity = activity;
  }

  public void onCancel()
  {
    // interview is read unguarded, so it must be loaded before this dialog appears.
    ActionReporter.postActionWithTwoParams("interview_resolve_popup_click", "agree", this.activity.interview.interviewId + "");
    Wait4InterviewAct.agreeInterview(this.activity);
  }

  public void onConfirm()
  {
    ActionReporter.postActionWithTwoParams("interview_resolve_popup_click", "refuse", this.activity.interview.interviewId + "");
    Wait4InterviewAct.refuseInterview(this.activity);
  }
}
