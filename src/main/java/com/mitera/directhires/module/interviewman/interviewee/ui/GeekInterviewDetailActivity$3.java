/*
 * Handles an interview operation and closes the detail screen when it succeeds. When the screen
 * was opened from the chat page, success first sets a per-user flag in SP and posts a
 * PunctualityWarningEvent on the EventBus. onStart shows a progress dialog and onFailed dismisses
 * it, while a success that carries a reason does nothing.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.monch.lbase.util.SP;

import org.greenrobot.eventbus.EventBus;

class GeekInterviewDetailActivity$3
        implements InterviewActionRequest.InterviewOperationCallback {
    @Override
    public void onStart() {
        this.activity.showProgressDialog("加载中");
    }

    @Override
    public void onSuccess(long interviewId) {
        // equals is called on the result of getFromPage, so it must not be null; it is compared
        // with ChatNewActivity's simple class name.
        if (GeekInterviewDetailActivity.getFromPage(this.activity).equals(ChatNewActivity.class.getSimpleName())) {
            // The key ends with the user id, so a uid of 42 gives
            // need_show_interview_punctuality_warning_42 and the flag is kept per account.
            SP.get().putBoolean("need_show_interview_punctuality_warning_" + UserSession.getUid(), true);
            EventBus.getDefault().post(new PunctualityWarningEvent());
        }
        this.activity.finish();
    }

    @Override
    public void onSuccessWithReason(long interviewId, String reason) {
    }

    @Override
    public void onFailed() {
        this.activity.dismissProgressDialog();
    }

    GeekInterviewDetailActivity$3(GeekInterviewDetailActivity activity) {
        this.activity = activity;
    }

    final GeekInterviewDetailActivity activity;
}
