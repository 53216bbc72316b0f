package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.monch.lbase.util.SP;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import com.monch.lbase.widget.T;
import net.callback.ApiCallback;
import net.callback.ActionResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the agree request. On success it raises the punctuality flag, notifies listeners and
 * closes the screen.
 */
class Wait4InterviewAct$3 extends ApiCallback<ActionResponse>
{
  final Wait4InterviewAct activity;

  Wait4InterviewAct$3(Wait4InterviewAct activity)
  {
    this.activity = activity;
  }

  public void onComplete()
  {
    EventBus.getDefault().post(new InterviewSection());
  }

  public void onFailed(ErrorReason reason)
  {
    T.ss(reason.getErrReason());
  }

  public void onSuccess(ApiData<ActionResponse> data)
  {
    // A null mTvTel means the views were unbound. The result is then dropped without setting the
    // flag or finishing.
    if ((data == null) || (data.resp == null) || (data.resp.code != 0) || (this.activity.mTvTel == null))
      return;
    // Flag the punctuality warning for the current user
    SP.get().putBoolean("need_show_interview_punctuality_warning_" + UserSession.getUid(), true);
    // The flag key includes the user id, so it applies only to the current account.
    EventBus.getDefault().post(new PunctualityWarningEvent());
    EventBus.getDefault().post(new InterviewSection());
    this.activity.finish();
  }
}
