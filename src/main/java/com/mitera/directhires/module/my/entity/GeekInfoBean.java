/*
 * Holds a job seeker's profile as one serializable object: status, degree, work years, wanted
 * salary range, wanted and done positions, education and work history, pictures, the part-time
 * intent and the points summary. Its one computed value, geekPercent, scores how filled-in the
 * profile is from these fields plus a home town that the caller passes in, since the bean has no
 * home town field.
 */
package com.mitera.directhires.module.my.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Geek info bean as the server sends it and the screens show it.
 */
public class GeekInfoBean implements Serializable {

    public boolean canHidden;

    public String declaration;

    public int degree;

    public String degreeDes;

    public String didWork;

    public String didWorkStr;

    public ArrayList<LevelBean> doneUserPosition;

    public ArrayList<EduExperienceBean> eduExperienceList;

    public int geekFollowBossCount;

    public int geekFollowGeekCount;

    public int geekFollowJobCount;

    public int hidden;

    public PartTimeIntent partimeIntent;

    public int salaryLow;

    public int salaryTop;

    public int salaryType;

    public int status;

    public String statusDes;

    public ArrayList<PicBigBean> userPictureList;

    public TaskRes.UserSummaryData userSummaryData;

    public int viewWay;

    public ArrayList<LevelBean> wantUserPosition;

    public String wantWork;

    public String wantWorkStr;

    public ArrayList<WorkExperienceBean> workExperienceList;

    public int workYear;

    public LevelBean workYearConfig;

    public String workYearDes;

    /**
     * How complete the profile is, in per cent: ten parts count ten each (home town, declaration, wanted and done
     * positions, degree, work years, salary, education, work experience, pictures).
     */
    public int geekPercent(String hometown) {
        // Counts filled parts, one point each: a string counts when TextUtils.isEmpty is false, a
        // list only when it is non-null and non-empty, and a number only when it is above zero.
        int done = 0;
        if (!TextUtils.isEmpty(hometown)) done++;
        if (!TextUtils.isEmpty(declaration)) done++;
        if (wantUserPosition != null && !wantUserPosition.isEmpty()) done++;
        if (doneUserPosition != null && !doneUserPosition.isEmpty()) done++;
        if (degree > 0) done++;
        if (workYear > 0) done++;
        // Only the low end of the salary range takes part in the count.
        if (salaryLow > 0) done++;
        if (eduExperienceList != null && !eduExperienceList.isEmpty()) done++;
        if (workExperienceList != null && !workExperienceList.isEmpty()) done++;
        if (userPictureList != null && !userPictureList.isEmpty()) done++;
        // Ten checks give 0 to 100 in steps of ten; for example, a home town, a declaration and
        // one education entry with everything else empty or zero give 3 × 10 = 30.
        return done * 10;
    }

    public TaskRes.UserSummaryData getUserSummaryData() {
        return userSummaryData;
    }

    public void setUserSummaryData(TaskRes.UserSummaryData userSummaryData) {
        this.userSummaryData = userSummaryData;
    }
}
