/*
 * Holds one unanswered-message card as plain public fields, with no behaviour of its own. It and
 * its nested JobInfo implement Serializable because QuickHandleMessageAct copies a list of them
 * into an Intent extra and reads it back with getSerializableExtra.
 */
package com.mitera.directhires.module.quickHandleMessage.entity;

import com.mitera.directhires.module.main.entity.CommonConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Quick handle message bean as the server sends it and the screens show it.
 */
public class QuickHandleMessageBean implements Serializable {

    public String friendDefaultAvatar;

    public String friendName;

    public String geekPositionName;

    public JobInfo jobInfo;

    public String lastChatText;

    public long lastChatTime;

    public int noneReadCount;

    public int size;

    public long updateTime;

    public String updateTimeServer;

    public String updateTimeStr;

    /** The job a message is about. */
    public static class JobInfo implements Serializable {
        /**
         * Serialized together with the outer bean whenever cards are put into that Intent extra.
         */
        public String title;
        public int kind;
        public int jobCount;
        public String salaryDesc;
        public String addrArea;
        public String address;
        public String distanceDesc;
        public String degreeDesc;
        public String experienceDesc;
        public int lowAge;
        public int highAge;
        public List<CommonConfig> shopLures;
    }
}
