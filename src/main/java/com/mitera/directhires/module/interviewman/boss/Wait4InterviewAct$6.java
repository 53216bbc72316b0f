package com.mitera.directhires.module.interviewman.boss;

import android.Manifest;
import android.content.Intent;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.interviewman.InterviewActionHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;

/**
 * Confirm dialog for calling the given phone number. After dialing it may offer the interview
 * result dialog.
 */
class Wait4InterviewAct$6
  implements ConfirmDialog.ConfirmDialogListener
{
  final String phone;
  final Wait4InterviewAct activity;

  Wait4InterviewAct$6(Wait4InterviewAct activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }

  public void onConfirm()
  {
    // Without CALL_PHONE it only asks for the permission and returns. The user must confirm again
    // to dial.
    if (!PermissionUtils.hasPermission(this.activity, Manifest.permission.CALL_PHONE)) {
      PermissionUtils.requestPermissions(this.activity, 504, Manifest.permission.CALL_PHONE);
      return;
    }
    Intent intent = new Intent();
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    intent.setAction(Intent.ACTION_DIAL);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setData(ImageUrlHelper.toUri("tel:" + this.phone));
    this.activity.startActivity(intent);
    // The result dialog is shown only for a status 0 interview whose fromIdentity is ROLE.GEEK and
    // that has a target user. Otherwise nothing follows the dial.
    if ((this.activity.interview == null) || (this.activity.interview.targetUser == null) || (this.activity.interview == null) || (this.activity.interview.status != 0) || (this.activity.interview.fromIdentity != ROLE.GEEK.get())) return;
    ActionReporter.postAction("comm_result_popup_show");
    new InterviewActionHelper(this.activity).showInterviewResultDialog(this.activity.interview.targetUser.name, new InterviewActionHelper.InterviewActionCallback()
    {
      // As in the other result dialogs, onCancel agrees and onConfirm refuses. Here the log also
      // carries "interview_detail".
      public void onCancel()
      {
        ActionReporter.postActionWithThreeParamsNoLog("comm_result_popup_click", "agree", Wait4InterviewAct$6.this.activity.interview.interviewId + "", "interview_detail");
        Wait4InterviewAct.agreeInterview(Wait4InterviewAct$6.this.activity);
      }

      public void onConfirm()
      {
        ActionReporter.postActionWithThreeParamsNoLog("comm_result_popup_click", "refuse", Wait4InterviewAct$6.this.activity.interview.interviewId + "", "interview_detail");
        Wait4InterviewAct.refuseInterview(Wait4InterviewAct$6.this.activity);
      }
    });
  }

  public void onCancel()
  {
  }
}
