package com.mitera.directhires.module.main.activity.jobselect;

/**
 * Posted on the event bus after a resume was sent for a job: how many times the job seeker has applied, the id of
 * an interview already running with that boss (0 when none) and the job's id.
 */
public class ApplyResultEvent {
    public final int applyCount;
    public final long interviewId;
    public final long jobId;

    public ApplyResultEvent(int applyCount, long interviewId, long jobId) {
        this.applyCount = applyCount;
        this.interviewId = interviewId;
        this.jobId = jobId;
    }
}
