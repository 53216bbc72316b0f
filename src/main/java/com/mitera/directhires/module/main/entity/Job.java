/*
 * Holds one job as public fields, with getters and setters that read and write them without checks
 * or conversion. Four nested Serializable types carry the hint, statistics, expiry notice and
 * share data. Through user, a Job can reach a UserBoss whose hotJobs and totalJobs hold more Job
 * objects; Java serialization writes such shared or cyclic references once and restores them as
 * the same object. Every object reachable from a non-transient field, including the LevelBean
 * elements, must be Serializable when written, or writeObject throws NotSerializableException.
 */
package com.mitera.directhires.module.main.entity;

import com.mitera.directhires.module.my.entity.LevelBean;

import java.io.Serializable;
import java.util.List;

/**
 * A job as the server sends it: what it is, its pay and hours, the shop it is at and its state on the boss's list.
 */
public class Job implements Serializable {

    /**
     * With no serialVersionUID declared, the runtime derives one from the class shape, so adding
     * or removing a field here makes Job data serialized earlier fail to read.
     */
    public String addrArea;

    public String address;

    public int boom;

    public int boomDay;

    public boolean canModify;

    public int code;

    public String codeDec;

    public String contact;

    public int dataFrom;

    public int degree;

    public String degreeDesc;

    public String distanceDesc;

    public int endDate8;

    public int endTime4;

    public int experience;

    public String extraAddress;

    public String extraCity;

    public String extraDistrict;

    /** How many job seekers keep this job in their favourites. */
    public int geekFollowJobCount;

    public String experienceDesc;

    public int highAge;

    public int highSalary;

    /**
     * id and jobId are separate fields; nothing here copies one into the other, so each holds only
     * what was set on it.
     */
    public long id;

    public boolean inBoom;

    public boolean isAudit;

    public boolean isTrailJob;

    public int jobCount;

    public String jobDescription;

    public JobHint jobHint;

    public long jobId;

    public JobStatistics jobStatistics;

    public String jumpDesc;

    public int kind;

    public String kindDesc;

    public String lid;

    public int lowAge;

    /**
     * lowSalary and highSalary are independent ints; nothing here checks that the low bound is at
     * most the high one, and an unset bound reads 0.
     */
    public int lowSalary;

    public ExpirationReminder partJobExpirationReminder;

    public int partimeStatus;

    public int payCardStatus;

    public int payType;

    public String refreshName;

    public String salaryDesc;

    public int salaryType;

    public ShareInfo shareInfo;

    public int showContact;

    public String specialTag;

    public int startDate8;

    public int startTime4;

    public int status;

    public String title;

    public int trial;

    public User user;

    /**
     * userBossShop and userBossShopId are stored apart, so setting one leaves the other unchanged.
     */
    public UserBossShop userBossShop;

    public long userBossShopId;

    public long userId;

    public List<LevelBean> userJobPosition;

    public String getContact() {
        return contact;
    }

    public int getDegree() {
        return degree;
    }

    public String getDegreeDesc() {
        return degreeDesc;
    }

    public int getExperience() {
        return experience;
    }

    public String getExperienceDesc() {
        return experienceDesc;
    }

    public int getHighAge() {
        return highAge;
    }

    public int getHighSalary() {
        return highSalary;
    }

    public int getJobCount() {
        return jobCount;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public long getJobId() {
        return jobId;
    }

    public int getKind() {
        return kind;
    }

    public String getLid() {
        return lid;
    }

    public int getLowAge() {
        return lowAge;
    }

    public int getLowSalary() {
        return lowSalary;
    }

    public int getPayType() {
        return payType;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public int getShowContact() {
        return showContact;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored User, which is null when none was set.
     */
    public User getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setShowContact(int showContact) {
        this.showContact = showContact;
    }

    /**
     * These setters touch only their own field: setCode, setKind and the salary setters leave
     * codeDec, kindDesc and salaryDesc as they were.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setHighSalary(int highSalary) {
        this.highSalary = highSalary;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLowSalary(int lowSalary) {
        this.lowSalary = lowSalary;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The notice shown on a posted job, with its button. */
    public static class JobHint implements Serializable {
        public String title;
        public String copywriting;
        public String button;
        public String buttonUrl;
        public int day;
        public int isRefresh;
        public int refreshLeft;
        public FindBossGeekV2.HighlightName hint;
    }

    /** How often a posted job was seen and answered. */
    public static class JobStatistics implements Serializable {
        /**
         * Each counter reads 0 when it was not set.
         */
        public int exposureCount;
        public int viewCount;
        public int chatCount;
        public int deliverCount;
    }

    /** Part of the answer. */
    public static class ExpirationReminder implements Serializable {
        /**
         * The date is kept as text and is not parsed here.
         */
        public String expirationDate;
        public String expirationCopywriting;
    }

    /** Part of the answer. */
    public static class ShareInfo implements Serializable {
        public String title;
        public String content;
        public String image;
        public String url;
    }
}
