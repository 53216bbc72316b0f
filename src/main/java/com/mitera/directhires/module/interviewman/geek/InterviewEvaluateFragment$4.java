/*
 * Supplies the interview list's item actions for this fragment, and only evaluate and navigation
 * do anything. evaluate reports a C_recommend_rec action carrying the job, boss user and interview
 * ids when the interview has a boss source user. It then opens GeekInterviewCommentActivity for
 * the interview in every case. navigation starts InterviewAllAct's navigation when the fragment
 * has a context.
 */
package com.mitera.directhires.module.interviewman.geek;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentActivity;
import com.mitera.directhires.utils.ActionReporter;

class InterviewEvaluateFragment$4 implements InterviewActionCallback {
    final InterviewEvaluateFragment fragment;

    InterviewEvaluateFragment$4(InterviewEvaluateFragment interviewEvaluateFragment) {
        this.fragment = interviewEvaluateFragment;
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void evaluate(InterviewContent interviewContent) {
        // The report needs the boss's userId, so it is skipped when srcUser or userBoss is null;
        // the comment screen opens either way.
        if (!(interviewContent.srcUser == null || interviewContent.srcUser.userBoss == null)) {
            // Each id is turned into text by concatenation, so a job id 42 becomes "42". The outer
            // StringBuilder wrap leaves the text unchanged.
            StringBuilder jobIdBuilder = new StringBuilder(new StringBuilder().append(interviewContent.getJobId()).append("").toString());
            StringBuilder friendIdBuilder = new StringBuilder(new StringBuilder().append(interviewContent.srcUser.userBoss.userId).append("").toString());
            StringBuilder interviewIdBuilder = new StringBuilder(new StringBuilder().append(interviewContent.getInterviewId()).append("").toString());
            ActionReporter.postActionWithFourParams("C_recommend_rec", jobIdBuilder.toString(), friendIdBuilder.toString(), interviewIdBuilder.toString(), "list");
        }
        GeekInterviewCommentActivity.start(InterviewEvaluateFragment.getHostActivity(this.fragment), interviewContent);
    }

    /**
     * Agreeing, declining, calling and applying are deliberately no-ops in this list.
     */
    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void agreeInterview(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void disAgreeInterview(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void telBoss(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void applyInterview(InterviewRecommend.InterviewApplyInfo interviewApplyInfo) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void navigation(InterviewContent interviewContent) {
        // getContext returns null when the fragment is not attached, and in that case the tap is
        // ignored.
        if (this.fragment.getContext() != null) {
            InterviewAllAct.startNavigation(this.fragment.getContext(), interviewContent);
        }
    }
}
