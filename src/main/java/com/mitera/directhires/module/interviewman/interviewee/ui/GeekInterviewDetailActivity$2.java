/*
 * Listens on the refuse-reason dialog and sends the refusal of the current interview once a reason
 * is chosen. The refusal is an InterviewActionRequest carrying the interview id, reason text, type
 * and the page the activity was opened from. A progress dialog is shown on start. On success with
 * a reason, the reason is copied onto the activity's interview and the activity closes. On
 * failure, both the progress dialog and the reason dialog are dismissed.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.views.ViewDialog;
import com.techwolf.lib.tlog.Logger;

class GeekInterviewDetailActivity$2 implements DialogInterviewGeekRefuseReason.RefuseReasonListener {


    GeekInterviewDetailActivity$2(GeekInterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(final int type, String reason, final ViewDialog dialog) {
        Logger.debug(GeekInterviewDetailActivity.TAG,"type[%s],reason",new Object[0]);
        new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
            @Override
            public void onStart() {
                GeekInterviewDetailActivity$2.this.activity.showProgressDialog("加载中");
            }

            @Override
            public void onSuccess(long interviewId) {
            }

            @Override
            public void onSuccessWithReason(long interviewId, String reason) {
                // The interview may be null here, so the reason is stored only when one exists;
                // the activity closes either way.
                if (GeekInterviewDetailActivity$2.this.activity.interview != null)
                    GeekInterviewDetailActivity$2.this.activity.interview.refuseReason = reason;
                GeekInterviewDetailActivity$2.this.activity.finish();
            }

            @Override
            public void onFailed() {
                GeekInterviewDetailActivity$2.this.activity.dismissProgressDialog();
                // dialog may be null, so it is dismissed only when given, leaving the user back on
                // the detail screen.
                if (dialog != null)
                    dialog.dismiss();
            }
        }).refuse(this.activity.interview.interviewId, reason, type, GeekInterviewDetailActivity.getFromPage(this.activity));
    }

    /**
     * The activity that shows the dialog; all result handling acts on it.
     */
    final GeekInterviewDetailActivity activity;
}
