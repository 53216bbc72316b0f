package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus by the job seeker's find-tab filter panels (area, salary, sort).
 */
public class FilterEvent {
    /** 1 area, 3 salary, 4 sort. */
    public int filterType;
    public String district;
    public String area;
    public int payTypeIndex;
    public int sortIndex;
    public String payType;
    public String sortType;
    public boolean isConfirm;
}
