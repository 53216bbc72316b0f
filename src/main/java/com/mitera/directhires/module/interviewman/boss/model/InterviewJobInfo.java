package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event posted when a boss refuses an interview because the job is filled (code 3):
 * the job, and in timeText the simple name of the screen it came from.
 */
public class InterviewJobInfo {
    public long jobId;
    public String jobTitle;
    public String timeText;
}
