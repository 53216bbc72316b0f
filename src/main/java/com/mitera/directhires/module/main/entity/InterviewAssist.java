package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Interview assist as the server sends it and the screens show it.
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
