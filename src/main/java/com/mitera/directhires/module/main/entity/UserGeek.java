/*
 * Holds a job seeker's resume parts: lists of past jobs, schools, pictures and CommonConfig
 * entries, plus work years as both an int and a text.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The job-seeker side of a user: the resume parts shown on the resume dialog and cards.
 */
public class UserGeek implements Serializable {

    public String addrArea;

    public String degreeDes;

    public List<CommonConfig> didJob;

    public List<EduExperience> eduExperienceList;

    public long userId;

    public List<UserPicture> userPictureList;

    public List<WorkExperience> workExperienceList;

    /**
     * workYear and workYearDes are stored apart; nothing here derives the text from the number, so
     * changing one leaves the other as it was.
     */
    public int workYear;

    public String workYearDes;

    public String getAddrArea() {
        return addrArea;
    }

    public String getDegreeDes() {
        return degreeDes;
    }

    public List<CommonConfig> getDidJob() {
        return didJob;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<EduExperience> getEduExperienceList() {
        return eduExperienceList;
    }

    public long getUserId() {
        return userId;
    }

    public List<UserPicture> getUserPictureList() {
        return userPictureList;
    }

    public List<WorkExperience> getWorkExperienceList() {
        return workExperienceList;
    }

    public int getWorkYear() {
        return workYear;
    }

    public String getWorkYearDes() {
        return workYearDes;
    }
}
