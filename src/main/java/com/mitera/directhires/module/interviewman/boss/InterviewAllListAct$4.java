package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.InterviewJobInfo;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.ViewDialog;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.InterviewAgreeRequest;
import net.api.InterviewRefuseRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class InterviewAllListAct$4 implements InterviewActionListener {
    final InterviewAllListAct activity;

    InterviewAllListAct$4(InterviewAllListAct interviewAllListAct) {
        this.activity = interviewAllListAct;
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void agreeInterview(final InterviewContent interviewContent) {
        StringBuilder sb = new StringBuilder();
        sb.append(interviewContent.getInterviewId());
        sb.append("");
        ActionReporter.postActionWithThreeParamsNoLog("solve_interview_click", "accede", sb.toString(), "interview_all");
        InterviewAgreeRequest agreeRequest = new InterviewAgreeRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onFailed(ErrorReason errorReason) {
                InterviewAllListAct$4.this.activity.dismissProgressDialog();
                T.ss(errorReason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
                InterviewAllListAct$4.this.activity.showProgressDialog("请稍后");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {
                if (apiData != null && apiData.resp != null && apiData.resp.code == 0 && InterviewAllListAct$4.this.activity.listView != null) {
                    SP sp = SP.get();
                    StringBuilder sb = new StringBuilder();
                    sb.append("need_show_interview_punctuality_warning_");
                    sb.append(UserSession.getUid());
                    sp.putBoolean(sb.toString(), true);
                    EventBus.getDefault().post(new PunctualityWarningEvent());
                    EventBus.getDefault().post(new InterviewSection());
                }
            }
        });
        agreeRequest.interviewId = interviewContent.interviewId;
        HttpExecutor.execute(agreeRequest);
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void disAgreeInterview(final InterviewContent interviewContent) {
        StringBuilder sb = new StringBuilder();
        sb.append(interviewContent.getInterviewId());
        sb.append("");
        ActionReporter.postActionWithThreeParamsNoLog("solve_interview_click", "nofit", sb.toString(), "interview_all");
        InterviewAllListAct.showRefuseDialog(this.activity, new DialogInterviewBossRefuseReason(this.activity, new DialogInterviewGeekRefuseReason.RefuseReasonListener() {
            @Override // com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason.RefuseReasonListener
            public void onReasonSelected(final int i, String str, ViewDialog viewDialog) {
                InterviewRefuseRequest interviewRefuseRequest = new InterviewRefuseRequest(new ApiCallback<ActionResponse>() {
                    @Override
                    public void onFailed(ErrorReason errorReason) {
                        InterviewAllListAct$4.this.activity.dismissProgressDialog();
                        T.ss(errorReason.getErrReason());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        InterviewAllListAct$4.this.activity.showProgressDialog("请稍后");
                    }

                    @Override
                    public void onComplete() {
                        if (InterviewAllListAct.getRefuseDialog(InterviewAllListAct$4.this.activity) != null) {
                            InterviewAllListAct.getRefuseDialog(InterviewAllListAct$4.this.activity).dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiData<ActionResponse> apiData) {
                        InterviewSection interviewSection = new InterviewSection();
                        EventBus.getDefault().post(interviewSection);
                        if (i == 3 && interviewContent != null) {
                            InterviewJobInfo interviewJobInfo = new InterviewJobInfo();
                            interviewJobInfo.jobId = interviewContent.getJobId();
                            interviewJobInfo.jobTitle = interviewContent.getJobTitle();
                            interviewJobInfo.timeText = "InterviewAllListAct";
                            EventBus.getDefault().post(interviewJobInfo);
                        }
                    }
                });
                interviewRefuseRequest.interviewId = interviewContent.interviewId;
                interviewRefuseRequest.refuseCode = i;
                interviewRefuseRequest.refuseReason = str;
                HttpExecutor.execute(interviewRefuseRequest);
            }
        }));
        InterviewAllListAct.getRefuseDialog(this.activity).show();
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void evaluate(final InterviewContent interviewContent) {
        StringBuilder sb = new StringBuilder();
        sb.append(interviewContent.getInterviewId());
        sb.append("");
        ActionReporter.postActionWithThreeParamsNoLog("judge_click", "", sb.toString(), "interview_all");
        InterviewEvaluateAct.start(this.activity, interviewContent.interviewId, interviewContent.targetUser);
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void yueInerview(InterviewRecommend.RecommendGeek geek) {
    }
}
