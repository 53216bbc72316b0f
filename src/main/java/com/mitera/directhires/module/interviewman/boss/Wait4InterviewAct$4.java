package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.module.interviewman.boss.model.InterviewJobInfo;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.mitera.directhires.views.ViewDialog;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import com.monch.lbase.widget.T;
import net.callback.ApiCallback;
import net.callback.ActionResponse;
import net.api.InterviewRefuseRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the refusal chosen in the refuse-reason dialog. On success it closes both the dialog and
 * the activity.
 */
class Wait4InterviewAct$4
  implements DialogInterviewGeekRefuseReason.RefuseReasonListener
{
  final Wait4InterviewAct activity;

  Wait4InterviewAct$4(Wait4InterviewAct activity)
  {
    this.activity = activity;
  }

  /**
   * interview must be non-null here, because its id is read unguarded when the request is built.
   */
  public void onRefuse(final int refuseCode, final String refuseReason, final ViewDialog dialog)
  {
    InterviewRefuseRequest request = new InterviewRefuseRequest(new ApiCallback<ActionResponse>()
    {
      public void onComplete()
      {
        // Dismisses the progress dialog shown in onStart.
        Wait4InterviewAct$4.this.activity.dismissProgressDialog();
        EventBus.getDefault().post(new InterviewSection());
      }

      public void onFailed(ErrorReason reason)
      {
        T.ss(reason.getErrReason());
      }

      public void onStart()
      {
        super.onStart();
        Wait4InterviewAct$4.this.activity.showProgressDialog("加载中");
      }

      public void onSuccess(ApiData<ActionResponse> data)
      {
        // On a null response, a nonzero code or unbound views, the reason dialog stays open and
        // the activity is not finished.
        if ((data == null) || (data.resp == null) || (data.resp.code != 0) || (Wait4InterviewAct$4.this.activity.mTvTel == null))
          return;
        dialog.dismiss();
        EventBus.getDefault().post(new InterviewSection());
        // The null check is needed because interview may be cleared while the request runs.
        if (Wait4InterviewAct$4.this.activity.interview != null)
          Wait4InterviewAct$4.this.activity.interview.refuseReason = refuseReason;
        // Only refuse code 3 posts an InterviewJobInfo. It needs both interview and its job to
        // read the id and title.
        if ((refuseCode == 3) && (Wait4InterviewAct$4.this.activity.interview != null) && (Wait4InterviewAct$4.this.activity.interview.job != null))
        {
          InterviewJobInfo jobInfo = new InterviewJobInfo();
          jobInfo.jobId = Wait4InterviewAct$4.this.activity.interview.job.getJobId();
          jobInfo.jobTitle = Wait4InterviewAct$4.this.activity.interview.job.getTitle();
          jobInfo.timeText = Wait4InterviewAct$4.this.activity.timeText;
          EventBus.getDefault().post(jobInfo);
        }
        Wait4InterviewAct$4.this.activity.finish();
      }
    });
    // The request fields are filled after the callback is attached and before execute sends it.
    request.interviewId = this.activity.interview.getInterviewId();
    request.refuseCode = refuseCode;
    request.refuseReason = refuseReason;
    HttpExecutor.execute(request);
  }
}
