package com.mitera.directhires.module.login.entity;

import android.text.TextUtils;
import com.google.gson.JsonParseException;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.entity.AuthenticationBean;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.UserNoDisturbBean;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.util.SP;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user as the app keeps it: the profile, the boss or job-seeker part and the share texts, stored in
 * the preferences by {@link #save()} and read back by {@link #getLoginUser(long)}.
 */
public class UserBean implements Serializable {

    private static final String KEY_PREFIX = "login_user_";

    public int age;

    public AuthenticationBean authentication;

    public int birthday;

    public int blackCount;

    public int bossFirstCompleteType;

    public String bottomUrl;

    public int buytelPack;

    public int cardCouponsNum;

    public String cityName;

    public boolean completePersonalData;

    public String coverUrl;

    public int displaytelPack;

    public double distance;

    public String distanceDesc;

    public boolean firstComplete;

    public boolean firstEdu;

    public boolean firstWork;

    public int flushHelperType;

    public int gender;

    public String genderDesc;

    public int goF1BlankPublish;

    public String headerLarge;

    public String headerTiny;

    public String hometown;

    public long hometownId;

    public long id;

    public ROLE identity;

    public int interviewAssistantStatus;

    public MemberGradeInfo memberInfo;

    public String name;

    public boolean openFlashHelper;

    public int partView;

    public int parttimeJobStatus;

    public String phone;

    public int registryVersion;

    public String sms_share_content;

    public long uid;

    public int untreatedResume;

    public int useUptelPack;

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

    public String weixin;

    /**
     * The stored user of the given id (the signed-in one, as the callers pass {@link UserSession#getUid()}), read
     * back from the app's preferences where {@link #save()} put it; null when none was saved.
     */
    public static UserBean getLoginUser(long uid) {
        String json = SP.get().getString(KEY_PREFIX + uid, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHolder.getGson().fromJson(json, UserBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The signed-in job seeker's choice of full-time (2) or part-time jobs; 0 when not known. */
    public static int getViewWay() {
        UserBean user = getLoginUser(UserSession.getUid());
        return user == null || user.userGeek == null ? 0 : user.userGeek.viewWay;
    }

    /** Whether the signed-in user has filled in the personal data. */
    public static boolean isCompletePersonalData() {
        UserBean user = getLoginUser(UserSession.getUid());
        return user != null && user.completePersonalData;
    }

    /** Whether the signed-in job seeker has turned the flash job-hunting helper on. */
    public static boolean isOpenFlashHelper() {
        UserBean user = getLoginUser(UserSession.getUid());
        return user != null && user.openFlashHelper;
    }

    /** Stores this user in the app's preferences under its uid; returns the uid. */
    public long save() {
        SP.get().putString(KEY_PREFIX + uid, GsonHolder.getGson().toJson(this));
        return uid;
    }
}
