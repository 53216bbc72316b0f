/*
 * Interview action listener for the all-interviews activity in which only the invite action does
 * anything, while agree, disagree and evaluate are empty. Inviting a recommended geek builds an
 * InterviewDialogHelper for the activity and asks it to load jobs keyed by the geek's user id and
 * job id and the session uid. The result either raises a toast when no job came back or opens
 * ChatYueAct with the geek's id, job id, avatar, name and the returned jobs.
 */
package com.mitera.directhires.module.interviewman.boss;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.InterviewDialogHelper;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import net.api.InterviewDetailResponse;

class InterviewAllListAct$2 implements InterviewActionListener {
    final InterviewAllListAct activity;

    InterviewAllListAct$2(InterviewAllListAct interviewAllListAct) {
        this.activity = interviewAllListAct;
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void agreeInterview(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void disAgreeInterview(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void evaluate(InterviewContent interviewContent) {
    }

    @Override // com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener
    public void yueInerview(final InterviewRecommend.RecommendGeek geek) {
        new InterviewDialogHelper(this.activity, new InterviewDialogHelper.InterviewChoiceListener() {
            @Override // com.mitera.directhires.utils.InterviewDialogHelper.InterviewChoiceListener
            public void onResult(int i, ArrayList<Job> arrayList, InterviewContent interviewContent, InterviewDetailResponse.UserInfo interviewInfo) {
                // A null or empty job list stops here with a toast, so ChatYueAct is only started
                // when at least one job was returned.
                if (arrayList == null || arrayList.isEmpty()) {
                    T.ss("没有可供发面试的职位");
                    return;
                }
                ChatYueAct.start(InterviewAllListAct$2.this.activity, geek.userId, geek.jobId, geek.userAvatar, geek.userName, "", arrayList, 5);
            }
        }).loadInterviewJobs(geek.userId, UserSession.getUid(), geek.jobId, "", 0L, "");
    }
}
