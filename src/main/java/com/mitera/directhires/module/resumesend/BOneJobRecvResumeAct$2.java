/*
 * Acts on the interview helper's verdict for the selected geek. Status 0 opens the interview chat
 * with the geek's user id, avatar, name and resume id plus the offered jobs, or shows a toast when
 * there is no job to offer. Status 1 shows a toast that an interview is already in progress, and
 * it opens that interview's waiting screen when the content is given.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.InterviewDialogHelper;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import net.api.InterviewDetailResponse;

class BOneJobRecvResumeAct$2
        implements InterviewDialogHelper.InterviewChoiceListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$2(BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, ArrayList<Job> jobList, InterviewContent interviewContent, InterviewDetailResponse.UserInfo interviewDetail) {
        if (status == 0) {
            if (jobList != null && !jobList.isEmpty()) {
                ChatYueAct.launch(activity, BOneJobRecvResumeAct.getGeekInfo(activity).geekUserId, BOneJobRecvResumeAct.getGeekInfo(activity).headerTiny, BOneJobRecvResumeAct.getGeekInfo(activity).name, BOneJobRecvResumeAct.getGeekInfo(activity).id, BOneJobRecvResumeAct.getGeekInfo(activity).geekUserId, jobList, 3);
            } else {
                T.ss("没有可供发面试的职位");
                return;
            }
        }
        // Any status other than 0 or 1 ends here with no effect.
        if (status == 1) {
            T.ss("有进行中的面试，不能重复发布");
            if (interviewContent != null) {
                Wait4InterviewAct.start(activity, interviewContent.interviewId, BOneJobRecvResumeAct.class.getSimpleName());
            }
        }
    }
}
