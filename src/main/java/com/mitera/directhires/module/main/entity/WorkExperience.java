package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A job in a job seeker's resume.
 */
public class WorkExperience implements Serializable {

    public String company;

    public int endDate;

    public String position;

    public String startDate;

    public String workContent;
}
