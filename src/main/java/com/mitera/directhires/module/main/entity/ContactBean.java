/*
 * Plain data for one chat contact with no behaviour of its own: every field is public and can be
 * changed by any code that holds the object. Because it is Serializable, a whole contact can be
 * written into an Intent or Bundle.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A chat contact: the friend, the last message, unread count and what was exchanged (phone, WeChat, resume).
 */
public class ContactBean implements Serializable {

    public String RoughDraft;

    public int approveStatus;

    public int approveType;

    public String bossCompanyName;

    public String bottomUrl;

    public String branchName;

    public String companyName;

    public String coverUrl;

    public int createTime;

    public String distanceDesc;

    public int evaluateState;

    /**
     * A newly created ContactBean holds 0 in these three times and in every other number field,
     * false in each boolean and null in each string, until something assigns them.
     */
    public long exchangeAnnexResumeTime;

    public long exchangePhoneTime;

    public long exchangeWxNumberTime;

    public String friendDefaultAvatar;

    public int friendDefaultAvatarIndex;

    public long friendId;

    public int friendIdentity;

    public String friendName;

    public String friendPhone;

    public String friendRelationSourcePicUrl;

    public int friendType;

    public String friendWxNumber;

    public String geekJobTitle;

    public String geekPositionName;

    public boolean hasShowEvaluateWarning;

    public long id;

    public boolean isBlack;

    public boolean isDeleteSelected;

    public boolean isTop;

    public long jobId;

    public long jobIntentId;

    public String jobTitle;

    public String lastChatText;

    public long lastChatTime;

    public long myId;

    public int myRole;

    public int noneReadCount;

    public long rank;

    public String recommendColor;

    public String recommendDesc;

    public String recommendUrl;

    public String salaryDesc;

    public int status;

    public String tagDesc;

    public long updateTime;

    public String updateTimeServer;

    public String updateTimeStr;
}
