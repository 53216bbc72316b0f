package com.mitera.directhires.module.interviewman.boss.entity;

import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;

/**
 * Actions of a boss's interview rows and of the recommendation header.
 */
public interface InterviewActionListener {
    void agreeInterview(InterviewContent interviewContent);

    void disAgreeInterview(InterviewContent interviewContent);

    void evaluate(InterviewContent interviewContent);

    void yueInerview(InterviewRecommend.RecommendGeek geek);
}
