package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus by the part-time job filter (area, settlement and sort panels).
 */
public class FilterConfirmEvent {
    /** 1 area, 3 settlement way, 4 sort. */
    public int type;
    public String districtName;
    public String areaName;
    public int payTypeCode;
    public int sortTypeCode;
    public String payType;
    public String sortType;
    public boolean isConfirm;
}
