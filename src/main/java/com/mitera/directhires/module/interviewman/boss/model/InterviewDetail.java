package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event posted when an evaluation is saved. The boss side fills interviewId and
 * evaluationId; the job seeker's side also carries, in these fields, the boss, the new
 * evaluation's id (status) and the share data the server answers with.
 */
public class InterviewDetail {
    public long interviewId;
    public int evaluationId;
    public long createTime;
    public String jobName;
    public boolean isDone;
    public String geekName;
    public int status;
    public String remark;
    public String timeText;
    public String location;
    public long updateTime;
    public String note;
}
