package com.mitera.directhires.module.interviewman.interviewee.bean;

/**
 * The date header above the interviews of that day.
 */
public class InterviewDate implements InterviewItem {
    public String time;
}
