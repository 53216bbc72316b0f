package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus by the boss's candidate filters with every current choice: codes and
 * texts of age, gender, work experience and sort.
 */
public class FilterChangedEvent {
    /** Which filter panel sent it (5 age, 6 gender, 7 work experience). */
    public int filterType;
    public int ageType;
    public int genderType;
    public int workExpType;
    /** 1 closed, 3 confirmed (the combined filter panel). */
    public int action;
    public int ageValue;
    public int genderValue;
    public int workExpValue;
    public int sortValue;
    public String ageText;
    public String genderText;
    public String workExpText;
    public String sortText;
    public boolean isReset;
}
