package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.module.interviewman.InterviewActionHelper;
import com.mitera.directhires.utils.ActionReporter;

/**
 * Result-dialog callback. onCancel agrees to the interview and onConfirm refuses it, and each logs
 * the choice with the interview id first.
 */
class Wait4InterviewAct$2 implements InterviewActionHelper.InterviewActionCallback
{
  final Wait4InterviewAct activity;

  Wait4InterviewAct$2(Wait4InterviewAct activity)
  {
    this.activity = activity;
  }

  public void onCancel()
  {
    // interview is read with no null check, so it must be loaded before this dialog is shown.
    ActionReporter.postActionWithTwoParams("interview_resolve_popup_click", "agree", this.activity.interview.interviewId + "");
    Wait4InterviewAct.agreeInterview(this.activity);
  }

  public void onConfirm()
  {
    ActionReporter.postActionWithTwoParams("interview_resolve_popup_click", "refuse", this.activity.interview.interviewId + "");
    Wait4InterviewAct.refuseInterview(this.activity);
  }
}
