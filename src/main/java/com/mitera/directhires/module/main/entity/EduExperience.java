/*
 * Holds one school entry in public fields; the getters return endDate (an int) and startDate (a
 * String) unchanged, and major has no getter.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A school in a job seeker's resume.
 */
public class EduExperience implements Serializable {

    public int endDate;

    public String major;

    public String school;

    public String startDate;

    public int getEndDate() {
        return endDate;
    }

    public String getSchool() {
        return school;
    }

    public String getStartDate() {
        return startDate;
    }
}
