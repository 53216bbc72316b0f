package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus by the part-time area filter when an area (or "all") is picked.
 */
public class AreaFilterEvent {
    public String districtName;
    public String areaName;
    public boolean isAll;
}
