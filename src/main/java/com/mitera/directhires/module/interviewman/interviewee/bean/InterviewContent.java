package com.mitera.directhires.module.interviewman.interviewee.bean;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;

import java.io.Serializable;

/**
 * One interview as the interview list answers carry it: who sent it (srcUser, the boss), who
 * it is for (targetUser, the job seeker), the job, its time and its state.
 */
public class InterviewContent implements Serializable, InterviewItem {
    public long interviewId;
    public long jobId;
    public String jobTitle;
    public String company;
    public String contact;
    public String phone;
    public long srcUserId;
    public long targetUserId;
    public long targetEvaluationId;
    public long srcEvaluationId;
    /** The reason given when the interview was refused. */
    public String refuseReason;
    /** Set on the row under which the boss's pending list shows its voice hint. */
    public boolean isShowPendingListVoiceTip;
    /** 0 waiting to be confirmed, 2 scheduled, 4 to evaluate, 5 evaluated. */
    public int status;
    /** Which side sent the invitation (ROLE value). */
    public int fromIdentity;
    /** 0 shows the pending title in the all list, 1 the done one. */
    public int allListTitle;
    /** -1 not evaluable, 0 to evaluate, 1 evaluated. */
    public int evaluateStatusTitle;
    public String interviewStar;
    public String timeStrV2;
    /** The time as "text&&&extra"; the part before the first "&&&" is shown. */
    public String timeStr;
    public String address;
    /** 1 when the interview was taken through the interview helper. */
    public int acceptType;
    /** The boss's evaluation of the interview: 0 not yet, 1 done. */
    public int evaluateStatus;
    /** The boss's verdict on whether the job seeker suits the job. */
    public String appropriate;
    public User srcUser;
    public TargetUserBean targetUser;
    public Job job;

    public long getInterviewId() {
        return interviewId;
    }

    public long getJobId() {
        return jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public long getSrcUserId() {
        return srcUserId;
    }

    public long getTargetEvaluationId() {
        return targetEvaluationId;
    }

    public User getSrcUser() {
        return srcUser;
    }

    /** The job seeker an interview is for. */
    public static class TargetUserBean extends User {
    }
}
