/*
 * Interview action handler for InterviewAllAct that carries out the user's choices on an
 * interview. Calling, agreeing, refusing and evaluating each report an action with the job ID, the
 * boss user ID and the interview ID as strings, but only when the interview has a source user with
 * a boss record. Agree sends its request at once and posts an InterviewFilter event on success.
 * Refuse first asks for a reason in a dialog and sends the request from there. Evaluate opens the
 * comment screen, and navigation goes to InterviewAllAct.startNavigation.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.Manifest;
import android.content.Intent;

import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend.InterviewApplyInfo;
import com.mitera.directhires.module.interviewman.boss.model.InterviewFilter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.ViewDialog;

import org.greenrobot.eventbus.EventBus;

class InterviewAllAct$7 implements InterviewActionCallback {
    /**
     * Activity used to start screens, request permissions and show dialogs for every action.
     */
    final InterviewAllAct activity;

    InterviewAllAct$7(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void telBoss(final InterviewContent interviewContent) {
        Intent intent;
        // With the call permission, the dialer opens on tel: plus the stored phone. Without it,
        // the permission is requested under request code 504 and no dial is attempted in this
        // call.
        if (PermissionUtils.hasPermission(this.activity, Manifest.permission.CALL_PHONE)) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("tel:");
            stringBuilder.append(interviewContent.phone);
            intent.setData(ImageUrlHelper.toUri(stringBuilder.toString()));
            this.activity.startActivity(intent);
        } else {
            PermissionUtils.requestPermissions(this.activity, 504, Manifest.permission.CALL_PHONE);
        }
        // The report runs whether the dialer opened or a permission request was made instead.
        if (!(interviewContent.srcUser == null || interviewContent.srcUser.userBoss == null)) {
            StringBuilder jobIdBuilder = new StringBuilder();
            // Appending "" only forces the conversion to text; for example, a job ID of 123
            // becomes the string "123".
            jobIdBuilder.append(interviewContent.getJobId());
            jobIdBuilder.append("");
            String jobId = jobIdBuilder.toString();
            StringBuilder friendIdBuilder = new StringBuilder();
            friendIdBuilder.append(interviewContent.srcUser.userBoss.userId);
            friendIdBuilder.append("");
            String friendId = friendIdBuilder.toString();
            StringBuilder interviewIdBuilder = new StringBuilder();
            interviewIdBuilder.append(interviewContent.getInterviewId());
            interviewIdBuilder.append("");
            ActionReporter.postActionWithFourParams("C_schedule_concat", jobId, friendId, interviewIdBuilder.toString(), "all");
        }
    }

    @Override
    public void agreeInterview(final InterviewContent interviewContent) {
        // Agree reports C_handle_go_now first; the agree request below is sent even when no report
        // is made.
        if (!(interviewContent.srcUser == null || interviewContent.srcUser.userBoss == null)) {
            StringBuilder jobIdBuilder = new StringBuilder();
            jobIdBuilder.append(interviewContent.getJobId());
            jobIdBuilder.append("");
            String jobId = jobIdBuilder.toString();
            StringBuilder friendIdBuilder = new StringBuilder();
            friendIdBuilder.append(interviewContent.srcUser.userBoss.userId);
            friendIdBuilder.append("");
            String friendId = friendIdBuilder.toString();
            StringBuilder interviewIdBuilder = new StringBuilder();
            interviewIdBuilder.append(interviewContent.getInterviewId());
            interviewIdBuilder.append("");
            ActionReporter.postActionWithFourParams("C_handle_go_now", jobId, friendId, interviewIdBuilder.toString(), "all");
        }
        // The callback shows a loading dialog when the request starts and, on success, posts a new
        // InterviewFilter to the default EventBus. The request itself is made by agree with the
        // interviewId field.
        new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
            @Override
            public void onSuccess(long interviewId) {
                InterviewFilter filter = new InterviewFilter();
                EventBus.getDefault().post(filter);
            }
            @Override
            public void onStart() {
                InterviewAllAct$7.this.activity.showProgressDialog("加载中");
            }
        }).agree(interviewContent.interviewId);
    }

    @Override
    public void disAgreeInterview(final InterviewContent interviewContent) {
        // Refusal reports C_handle_no_idea before the dialog appears, so the report stands even if
        // the dialog never calls onRefuse.
        if (!(interviewContent.srcUser == null || interviewContent.srcUser.userBoss == null)) {
            StringBuilder jobIdBuilder = new StringBuilder();
            jobIdBuilder.append(interviewContent.getJobId());
            jobIdBuilder.append("");
            String jobId = jobIdBuilder.toString();
            StringBuilder friendIdBuilder = new StringBuilder();
            friendIdBuilder.append(interviewContent.srcUser.userBoss.userId);
            friendIdBuilder.append("");
            String friendId = friendIdBuilder.toString();
            StringBuilder interviewIdBuilder = new StringBuilder();
            interviewIdBuilder.append(interviewContent.getInterviewId());
            interviewIdBuilder.append("");
            ActionReporter.postActionWithFourParams("C_handle_no_idea", jobId, friendId, interviewIdBuilder.toString(), "all");
        }
        // Nothing is sent yet: the refuse request is made only when the dialog calls onRefuse,
        // passing the reason code, any free text and the dialog itself.
        new DialogInterviewGeekRefuseReason(this.activity, new DialogInterviewGeekRefuseReason.RefuseReasonListener() {
            public void onRefuse(int reasonCode, String other, final ViewDialog dialog) {
                // The refuse request carries the interview ID, the free text, the reason code and
                // this activity's simple class name. On success the reason dialog is dismissed if
                // one was passed.
                new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
                    @Override
                    public void onSuccess(long interviewId) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    @Override
                    public void onStart() {
                        InterviewAllAct$7.this.activity.showProgressDialog("加载中");
                    }
                }).refuse(interviewContent.interviewId, other, reasonCode, InterviewAllAct$7.this.activity.getClass().getSimpleName());
            }
        }).show();
    }

    @Override
    public void evaluate(InterviewContent interviewInfo) {
        // Evaluating reports C_recommend_rec when the boss record exists, then opens
        // GeekInterviewCommentActivity for the interview either way.
        if (!(interviewInfo.srcUser == null || interviewInfo.srcUser.userBoss == null)) {
            StringBuilder jobIdBuilder = new StringBuilder();
            jobIdBuilder.append(interviewInfo.getJobId());
            jobIdBuilder.append("");
            String jobId = jobIdBuilder.toString();
            StringBuilder friendIdBuilder = new StringBuilder();
            friendIdBuilder.append(interviewInfo.srcUser.userBoss.userId);
            friendIdBuilder.append("");
            String friendId = friendIdBuilder.toString();
            StringBuilder interviewIdBuilder = new StringBuilder();
            interviewIdBuilder.append(interviewInfo.getInterviewId());
            interviewIdBuilder.append("");
            ActionReporter.postActionWithFourParams("C_recommend_rec", jobId, friendId, interviewIdBuilder.toString(), "all");
        }
        GeekInterviewCommentActivity.start(this.activity, interviewInfo);
    }

    @Override
    public void navigation(InterviewContent interviewInfo) {
        InterviewAllAct.startNavigation(this.activity, interviewInfo);
    }

    @Override
    public void applyInterview(InterviewApplyInfo interviewApplyInfo) {
    }
}
