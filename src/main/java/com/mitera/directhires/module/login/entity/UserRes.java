/*
 * Holds the user call's answer in public fields named as the JSON keys: the profile object in
 * user, the boss and job-seeker parts, pack, coupon and resume counters, and the texts and links
 * used when sharing. The fields shared by every answer come from ActionResponse. The getters cover
 * only some of the fields and return them unchanged, so a key missing from the answer reads as the
 * field's default.
 */
package com.mitera.directhires.module.login.entity;

import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.entity.AuthenticationBean;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.UserNoDisturbBean;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the user call, as the server's JSON names its fields.
 */
public class UserRes extends ActionResponse {

    /**
     * The same type that UserBean keeps under the same name.
     */
    public AuthenticationBean authentication;

    /** 1 when a new boss registers through the one-screen registration, 0 through the info editor. */
    public int bossFirstCompleteType;

    public int buytelPack;

    /**
     * UserBean holds a count under the name cardCouponsNum; this answer's key is couponsNum, so a
     * copy made by matching names would not carry it.
     */
    public int couponsNum;

    public int displaytelPack;

    public boolean firstComplete;

    public boolean firstEdu;

    public boolean firstWork;

    public int goF1BlankPublish;

    public int interviewAssistantStatus;

    /**
     * The answer's key is member, while UserBean keeps the same type under memberInfo.
     */
    public MemberGradeInfo member;

    public int partView;

    public int parttimeJobStatus;

    public String sms_share_content;

    public int untreatedResume;

    public int useUptelPack;

    /**
     * The profile itself; the other fields of this class arrive beside it, at the top level of the
     * answer.
     */
    public User user;

    public BossInfoBean userBoss;

    public ArrayList<UserBossShop> userBossShops;

    public int userClass;

    public GeekInfoBean userGeek;

    public UserNoDisturbBean userNoDisturb;

    public int voiceStatus;

    public String wap_share_content;

    public String wap_share_content_url;

    public String wap_share_image;

    public String wap_share_redirect_url;

    public String wap_share_title;

    public String wap_share_url;

    /**
     * Plain accessors for some of the public fields; each returns the field exactly as it was
     * filled, with no checks or defaults.
     */
    public int getBuytelPack() {
        return buytelPack;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public int getDisplaytelPack() {
        return displaytelPack;
    }

    public String getSms_share_content() {
        return sms_share_content;
    }

    public int getUseUptelPack() {
        return useUptelPack;
    }

    public User getUser() {
        return user;
    }

    public BossInfoBean getUserBoss() {
        return userBoss;
    }

    public GeekInfoBean getUserGeek() {
        return userGeek;
    }

    public String getWap_share_content() {
        return wap_share_content;
    }

    public String getWap_share_content_url() {
        return wap_share_content_url;
    }

    public String getWap_share_image() {
        return wap_share_image;
    }

    public String getWap_share_redirect_url() {
        return wap_share_redirect_url;
    }

    public String getWap_share_title() {
        return wap_share_title;
    }

    public String getWap_share_url() {
        return wap_share_url;
    }
}
