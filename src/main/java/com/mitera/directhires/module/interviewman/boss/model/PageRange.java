package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event with a boss's interview tab count: pageIndex names the tab, pageSize its total.
 */
public class PageRange {
    public int pageIndex;
    public int pageSize;
}
