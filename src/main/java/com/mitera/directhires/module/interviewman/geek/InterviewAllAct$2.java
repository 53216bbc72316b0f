/*
 * Interview action handler for InterviewAllAct in which only two actions do anything: navigation
 * hands the interview to InterviewAllAct.startNavigation, and applyInterview opens
 * GeekInterviewApplyAct for the applicant's user and job IDs. Calling, agreeing, refusing and
 * evaluating are accepted and ignored here.
 */
package com.mitera.directhires.module.interviewman.geek;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend.InterviewApplyInfo;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;

class InterviewAllAct$2 implements InterviewActionCallback {
    final InterviewAllAct activity;

    InterviewAllAct$2(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    /**
     * This action and the next three have empty bodies, so invoking them has no effect.
     */
    @Override
    public void telBoss(InterviewContent interviewInfo) {
    }

    @Override
    public void agreeInterview(InterviewContent interviewInfo) {
    }

    @Override
    public void disAgreeInterview(InterviewContent interviewInfo) {
    }

    @Override
    public void evaluate(InterviewContent interviewInfo) {
    }

    @Override
    public void navigation(InterviewContent interviewInfo) {
        InterviewAllAct.startNavigation(this.activity, interviewInfo);
    }

    @Override
    public void applyInterview(InterviewApplyInfo interviewApplyInfo) {
        GeekInterviewApplyAct.start(this.activity, interviewApplyInfo.userId, interviewApplyInfo.jobId, false, "");
    }
}
