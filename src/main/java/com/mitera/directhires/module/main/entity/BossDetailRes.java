/*
 * Holds the boss detail response and turns it into the UserBean type that other code uses for a
 * user. Some fields also have plain getters that return them unchanged. toUserBean copies ten
 * profile fields from user one by one. It converts userBoss to a BossInfoBean by writing it to
 * JSON and reading it back with the shared Gson. It copies the shop list into a new list and hands
 * authentication over as the same object.
 */
package com.mitera.directhires.module.main.entity;

import com.google.gson.Gson;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.AuthenticationBean;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.utils.GsonHolder;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the boss detail call, as the server's JSON names its fields.
 */
public class BossDetailRes extends ActionResponse implements Serializable {

    public AuthenticationBean authentication;

    public boolean chatRelation;

    public int evaluationCount;

    public List<EvaluationItem> evaluations;

    public boolean geekFollow;

    public String programePicUrl;

    public String programmeUrl;

    public int score;

    public int scoreCount;

    public String sms_share_content;

    public User user;

    public UserBoss userBoss;

    public List<UserBossShop> userBossShops;

    public String wap_share_content;

    public String wap_share_content_url;

    public String wap_share_title;

    public String wap_share_url;

    /**
     * Each getter returns its field as is, so a field missing from the response comes back as
     * null, false or 0.
     */
    public String getProgramePicUrl() {
        return programePicUrl;
    }

    public String getProgrammeUrl() {
        return programmeUrl;
    }

    public String getSms_share_content() {
        return sms_share_content;
    }

    public User getUser() {
        return user;
    }

    public UserBoss getUserBoss() {
        return userBoss;
    }

    public String getWap_share_content() {
        return wap_share_content;
    }

    public String getWap_share_content_url() {
        return wap_share_content_url;
    }

    public String getWap_share_title() {
        return wap_share_title;
    }

    public String getWap_share_url() {
        return wap_share_url;
    }

    public boolean isChatRelation() {
        return chatRelation;
    }

    public boolean isGeekFollow() {
        return geekFollow;
    }

    /**
     * The boss of this page as a {@link UserBean}: the profile of {@code user}, the shop of {@code userBoss} (same
     * JSON fields), the shops and the authentication.
     */
    public UserBean toUserBean() {
        UserBean bean = new UserBean();
        // Without a user the bean's profile fields stay at their defaults, while the shop, the
        // shop list and the authentication are still filled in.
        if (user != null) {
            bean.uid = user.uid;
            bean.name = user.name;
            bean.phone = user.phone;
            bean.gender = user.gender;
            bean.genderDesc = user.genderDesc;
            bean.headerTiny = user.headerTiny;
            bean.headerLarge = user.headerLarge;
            bean.coverUrl = user.coverUrl;
            bean.bottomUrl = user.bottomUrl;
            bean.hometown = user.hometown;
        }
        if (userBoss != null) {
            // The JSON round trip converts between two classes by matching field names, so no
            // field has to be copied by hand. A UserBoss field with no counterpart in BossInfoBean
            // is dropped, and a BossInfoBean field missing from UserBoss keeps its default.
            Gson gson = GsonHolder.getGson();
            bean.userBoss = gson.fromJson(gson.toJson(userBoss), BossInfoBean.class);
        }
        // A new list is made so that adding to or removing from the bean's list leaves this
        // response alone; the shop objects in it are shared. A null list stays null.
        bean.userBossShops = userBossShops == null ? null : new ArrayList<>(userBossShops);
        // Only the reference is assigned, so the bean and this response point at the same
        // AuthenticationBean.
        bean.authentication = authentication;
        return bean;
    }
}
