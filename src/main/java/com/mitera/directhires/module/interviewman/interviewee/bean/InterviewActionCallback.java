/*
 * Callback contract for interview actions: five of its six methods receive the InterviewContent
 * they act on, while applyInterview receives an InterviewRecommend.InterviewApplyInfo instead, so
 * an implementer handles both shapes.
 */
package com.mitera.directhires.module.interviewman.interviewee.bean;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;

public interface InterviewActionCallback {
    void agreeInterview(InterviewContent interviewContent);

    void disAgreeInterview(InterviewContent interviewContent);

    void evaluate(InterviewContent interviewContent);

    void navigation(InterviewContent interviewContent);

    void applyInterview(InterviewRecommend.InterviewApplyInfo interviewApplyInfo);

    void telBoss(InterviewContent interviewContent);
}
