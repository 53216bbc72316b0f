package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Edu experience bean as the server sends it and the screens show it.
 */
public class EduExperienceBean implements Serializable {

    public int degree;

    public String degreeDesc;

    public int eduId;

    public int endDate;

    public String major;

    public String school;

    public int startDate;
}
