package com.mitera.directhires.module.interviewman.interviewee.bean;

/**
 * A row of a job seeker's dated interview list: a date header ({@link InterviewDate}) or an
 * interview ({@link InterviewContent}).
 */
public interface InterviewItem {
}
