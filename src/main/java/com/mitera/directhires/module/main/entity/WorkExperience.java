package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Work experience as the server sends it and the screens show it.
 */
public class WorkExperience implements Serializable {

    public String company;

    public int endDate;

    public String position;

    public String startDate;

    public String workContent;
}
