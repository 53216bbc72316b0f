/*
 * Callback the base fragment hands out for interview item actions. Only navigation and applying do
 * anything; agreeing, disagreeing, evaluating and calling have empty bodies. Navigation opens the
 * route view for the given interview through InterviewAllAct, and applying opens
 * GeekInterviewApplyAct for the recommended user and job.
 */
package com.mitera.directhires.module.interviewman.geek;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;

class GeekInterviewBaseFragment$1 implements InterviewActionCallback {
    /**
     * Owning fragment, read for its context or activity each time an action arrives.
     */
    final GeekInterviewBaseFragment fragment;

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void agreeInterview(InterviewContent content) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void disAgreeInterview(InterviewContent content) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void evaluate(InterviewContent content) {
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void telBoss(InterviewContent content) {
    }

    GeekInterviewBaseFragment$1(GeekInterviewBaseFragment this$0) {
        this.fragment = this$0;
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void navigation(InterviewContent content) {
        // getContext() is null once the fragment is detached, so navigation is skipped rather than
        // started without a context.
        if (this.fragment.getContext() != null) {
            InterviewAllAct.startNavigation(this.fragment.getContext(), content);
        }
    }

    @Override // com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback
    public void applyInterview(InterviewRecommend.InterviewApplyInfo applyInfo) {
        // The user and job ids from applyInfo pick the target, and false and an empty string fill
        // the remaining parameters.
        GeekInterviewApplyAct.start(this.fragment.getActivity(), applyInfo.userId, applyInfo.jobId, false, "");
    }
}
