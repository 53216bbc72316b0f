package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * An interview request a job seeker sends, carried as JSON in an action's extend.
 */
public class ChatYue implements Serializable {
    private static final long serialVersionUID = 1L;

    public String companyName;
    public String bossName;
    public String geekName;
    public String phone;
    public String address;
    public boolean defaultAddr;
    public String clientId;
    public long jobId;
    public String jobTitle;
    public String date;
    public long dateTime;
}
