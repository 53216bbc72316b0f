/*
 * Acts on the outcome of an interview check for the current geek info. Result 0 means an interview
 * may be sent: with at least one job, it opens the chat screen with the geek's ids, avatar, name
 * and the job list, and with no jobs it reports that none is available. Result 1 means an
 * interview is already in progress; this is reported, and when the interview content is known,
 * that interview is opened in Wait4InterviewAct.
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

class BMySendAct$2 implements InterviewDialogHelper.InterviewChoiceListener {
    final BMySendAct activity;


    BMySendAct$2(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(int result, ArrayList<Job> jobList, InterviewContent interviewContent, InterviewDetailResponse.UserInfo interviewFaceGroup) {

        // Any result other than 0 or 1 is ignored. The current geek info must already have been
        // set by the click handler that started the check, since every branch reads it.
        if (result == 0) {

            if (jobList != null && !jobList.isEmpty()) {

                ChatYueAct.launch(this.activity, BMySendAct.getCurrentGeekInfo(this.activity).geekUserId, BMySendAct.getCurrentGeekInfo(this.activity).headerTiny, BMySendAct.getCurrentGeekInfo(this.activity).name, BMySendAct.getCurrentGeekInfo(this.activity).id,
                        BMySendAct.getCurrentGeekInfo(this.activity).geekUserId, jobList, 2);
            } else {

                T.ss("没有可供发面试的职位");
            }
        } else if (result == 1) {

            T.ss("有进行中的面试，不能重复发布");
            if (interviewContent != null) {

                // BMySendAct's simple class name is passed as the caller tag alongside the
                // in-progress interview's id.
                Wait4InterviewAct.start(this.activity, interviewContent.interviewId, BMySendAct.class.getSimpleName());
            }
        }
    }
}
