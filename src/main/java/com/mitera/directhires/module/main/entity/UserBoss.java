/*
 * Holds a boss's company, address, shop pictures and job lists as public fields, with getters that
 * return those fields themselves. lat and lng are plain doubles that read 0.0 when unset. hotJobs
 * is declared as a List and totalJobs as an ArrayList; both hold Job objects that may point back
 * to users, and Java serialization resolves those links by reference.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The boss side of a user: the company, the shop pictures, the hot jobs and the certification.
 */
public class UserBoss implements Serializable {

    public String addrArea;

    public String address;

    public int approveStatus;

    public String bizAuthTime;

    public int bizStatus;

    public int bizSuggested;

    public String branchName;

    /**
     * Stored as its own string; nothing here builds it from companyName and branchName, so it can
     * differ from them.
     */
    public String companyAndBranch;

    /**
     * companyInfo has no getter, so it is read through the field, and it is null until set.
     */
    public CompanyInfo companyInfo;

    public String companyKindDesc;

    public String companyLogo;

    public String companyName;

    public String companyScaleDesc;

    public String companySummary;

    public String declaration;

    public String extraAddress;

    public String extraCity;

    public String extraDistrict;

    public List<Job> hotJobs;

    public String houseNumber;

    public String jobTitle;

    public double lat;

    public double lng;

    public List<CommonConfig> shopLures;

    public ArrayList<Job> totalJobs;

    public long userId;

    public List<UserPicture> userPictureList;

    public String getAddrArea() {
        return addrArea;
    }

    public String getAddress() {
        return address;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCompanyAndBranch() {
        return companyAndBranch;
    }

    public String getCompanyKindDesc() {
        return companyKindDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyScaleDesc() {
        return companyScaleDesc;
    }

    public String getDeclaration() {
        return declaration;
    }

    public List<Job> getHotJobs() {
        return hotJobs;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<CommonConfig> getShopLures() {
        return shopLures;
    }

    /**
     * Returns the same ArrayList, so adding to it changes this boss's jobs.
     */
    public ArrayList<Job> getTotalJobs() {
        return totalJobs;
    }

    public long getUserId() {
        return userId;
    }

    public List<UserPicture> getUserPictureList() {
        return userPictureList;
    }

    /** Part of the answer. */
    public static class CompanyInfo implements Serializable {
        /**
         * Both are plain strings, stored without checks.
         */
        public String businessScope;
        public String regNumber;
    }
}
