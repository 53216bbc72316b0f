package com.mitera.directhires.module.main.activity.jobselect;

/**
 * The interview that a sent resume led to: its id, 0 when no interview is running yet.
 */
public class InterviewInfo {
    public long interviewId;

    public InterviewInfo(long interviewId) {
        this.interviewId = interviewId;
    }
}
