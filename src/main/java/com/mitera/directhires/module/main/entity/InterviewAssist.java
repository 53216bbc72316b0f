package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A time slot the job seeker can pick for an interview.
 */
public class InterviewAssist implements Serializable {

    public String endTime;

    public boolean isSelect;

    public boolean lastItem;

    public String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isLastItem() {
        return lastItem;
    }
}
