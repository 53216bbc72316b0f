package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.ui.InterviewCancelHolder;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

/**
 * Callbacks from the cancel holder. The two logging methods report the target user id and a client
 * id for "interview_detail".
 */
class Wait4InterviewAct$5
  implements InterviewCancelHolder.CancelCallback
{
  final Wait4InterviewAct activity;

  Wait4InterviewAct$5(Wait4InterviewAct activity)
  {
    this.activity = activity;
  }

  public void onCancelRequested()
  {
    // A clientId of 0 counts as unset, so clientIdText is logged instead. For example, 0 logs
    // clientIdText and 42 logs "42". interview must be loaded.
    ActionReporter.postActionWithThreeParamsNoLog("interview_cancel_click", "interview_detail", String.valueOf(this.activity.interview.targetUserId), this.activity.clientId == 0L ? this.activity.clientIdText : this.activity.clientId + "");
  }

  public void onCancelSucceeded()
  {
    EventBus.getDefault().post(new InterviewSection());
    // Listeners are notified before the activity closes.
    this.activity.finish();
  }

  public void onReasonSelected(String reason)
  {
    ActionReporter.postActionWithFourParams("interview_cancel_reason", "interview_detail", String.valueOf(this.activity.interview.targetUserId), this.activity.clientId == 0L ? this.activity.clientIdText : this.activity.clientId + "", reason);
  }
}
