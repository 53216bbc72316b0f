/*
 * Plain Serializable holder for one resume-send record, made of public fields with no logic that
 * callers read and write directly. It carries display strings, numeric ids and int status codes.
 * isDelockCheck is the only field given an explicit initial value, false.
 */
package com.mitera.directhires.module.resumesend.entity;

import java.io.Serializable;

public class ResumeGeekInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 4591622032209443127L;

    public int sendStatus;
    public String name;
    public String headerTiny;
    public String cityAddr;
    public String workYearDes;
    public String expiredTime;
    public String degreeDes;
    public String createTime;
    public String endTimeStr;
    public long endTimeHH;
    public long endTimeMM;
    public long endTimeSS;
    public String distanceDesc;
    public int age;

    public String jobName;
    public long jobId;
    public long bossUserId;

    public long geekUserId;
    public long id;
    public long resumeId;
    public int status;
    public String account;
    public String createTimeStr;
    public String genderDesc;

    public int showLock;
    public int lockStatus;
    public String unlockTimeDesc;
    public String unlockedTimeDesc;
    public int schedule;
    public boolean isDelockCheck = false;
}
