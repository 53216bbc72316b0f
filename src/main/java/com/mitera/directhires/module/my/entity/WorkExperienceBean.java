package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Work experience bean as the server sends it and the screens show it.
 */
public class WorkExperienceBean implements Serializable {

    public String company;

    public int endDate;

    public String position;

    public int startDate;

    public String workContent;

    public int workId;
}
