package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event posted after a job seeker's interview changes (applied, agreed, cancelled), so
 * the job seeker's interview lists reload.
 */
public class InterviewFilter {
}
