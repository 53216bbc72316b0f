package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

import java.io.Serializable;

/**
 * One part-time job of the job seeker's part-time list. isAdd marks the extra row that asks the
 * seeker to add the jobs they want instead of showing a job.
 */
public class PartJobCard implements Serializable {

    private static final long serialVersionUID = 1L;

    public long jobId;
    /** The boss who posted the job. */
    public long userId;
    public String lid;
    public String title;
    public String salaryDesc;
    public String payTypeDesc;
    public String distanceDesc;
    public String addrArea;
    public String companyName;
    public String branchName;
    public String specialTag;
    /** 0 or 2: a job with dates; anything else: a long-term job. */
    public int postJobTimeType;
    /** Dates as yyyyMMdd, 0 when none. */
    public int startDate8;
    public int endDate8;
    /** Times of day as HHmm. */
    public int startTime4;
    public int endTime4;
    /** 1 workdays, 2 weekends, 0 or 3 any time. */
    public int partimeStatus;
    public boolean isAdd;
}
