package com.mitera.directhires.module.member.entity;

import java.io.Serializable;

/**
 * What a member grade gives each month: chats, refreshes, job posts, speed phone calls, weekly newspapers, and on the
 * super grades super job refreshes and job tops.
 */
public class MemberCountInfo implements Serializable {
    public int chatCount;
    public int refreshCount;
    public int publishJobCount;
    public int topSpeedPhoneCount;
    public int weeklyNewspaperCount;
    public int superJobUpdateCount;
    public int jobTopCount;

    public int getSuperJobUpdateCount() {
        return superJobUpdateCount;
    }

    public int getJobTopCount() {
        return jobTopCount;
    }
}
