/*
 * Holds a boss's profile as one serializable object: the company and its branch, the shop's
 * address and coordinates, the posted and total jobs, pictures, lure tags and the points summary.
 * Every field is public, and the class adds only one getter and one setter, so nothing here checks
 * or derives a value.
 */
package com.mitera.directhires.module.my.entity;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.main.entity.UserPicture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Boss info bean as the server sends it and the screens show it.
 */
public class BossInfoBean implements Serializable {

    public String addrArea;

    public String address;

    public int approveStatus;

    public String bizAuthTime;

    public int bizStatus;

    public int bizSuggested;

    public int bossFollowGeekCount;

    public String branchName;

    public String companyAndBranch;

    public UserBoss.CompanyInfo companyInfo;

    public int companyKind;

    public String companyKindDesc;

    public String companyLogo;

    public String companyName;

    public int companyScale;

    public String companyScaleDesc;

    public String companySummary;

    public String declaration;

    public String extraAddress;

    public String extraCity;

    public String extraDistrict;

    public String houseNumber;

    public boolean isPhoneOpen;

    public String jobTitle;

    /**
     * An unset coordinate reads as 0.0, Java's default for a double field, the same as for lng
     * below.
     */
    public double lat;

    public double lng;

    public ArrayList<Job> pubJobList;

    public List<LevelBean> shopLures;

    public ArrayList<Job> totalJobs;

    public long userId;

    public List<UserPicture> userPictureList;

    public TaskRes.UserSummaryData userSummaryData;

    public String getCompanyAndBranch() {
        // Returns the stored string as is, null when the answer had none.
        return companyAndBranch;
    }

    /**
     * Replaces the held summary reference as given, null included.
     */
    public void setUserSummaryData(TaskRes.UserSummaryData userSummaryData) {
        this.userSummaryData = userSummaryData;
    }
}
