package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * The notices that a push message carries.
 */
public class Notices implements Serializable {

    public long friendId;

    public int friendIdentity;

    public boolean hadFollow;

    public long jobid;

    public String lid;

    public int status;

    public String url;
}
