package com.mitera.directhires.module.interviewman.interviewee.bean;

import java.io.Serializable;

/**
 * The job seeker's unread interview hints, broadcast with the interview lists.
 */
public class InterviewUnReadCount implements Serializable {
    public int unreadUnevaluatedHintCount;
    public int totalHintCount;
    public int untreatedHintCount;
}
