package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event with a job seeker's interview tab counts: width names the tab (1 pending,
 * 2 to evaluate) and height carries its count.
 */
public class SizeInfo {
    public int width;
    public int height;
}
