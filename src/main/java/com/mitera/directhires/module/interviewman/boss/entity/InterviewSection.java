package com.mitera.directhires.module.interviewman.boss.entity;

/**
 * The section header row of a boss's interview list, e.g. the date or "待处理".
 */
public class InterviewSection {
    public String str;
}
