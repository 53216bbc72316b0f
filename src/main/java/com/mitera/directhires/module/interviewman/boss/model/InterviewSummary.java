package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event posted when a job seeker leaves a screen that may change what the interview
 * summary shows (the profile editor, the phone-exposure setting), so a listening screen can reload it.
 */
public class InterviewSummary {
}
