package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * User no disturb bean as the server sends it and the screens show it.
 */
public class UserNoDisturbBean implements Serializable {

    public String endTime;

    public String startTime;

    public int status;
}
