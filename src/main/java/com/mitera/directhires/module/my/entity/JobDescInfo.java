package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * An example job description that a boss can take over.
 */
public class JobDescInfo implements Serializable {

    public String jobDesc;
}
