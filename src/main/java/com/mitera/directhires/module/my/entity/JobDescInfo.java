package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Job desc info as the server sends it and the screens show it.
 */
public class JobDescInfo implements Serializable {

    public String jobDesc;
}
