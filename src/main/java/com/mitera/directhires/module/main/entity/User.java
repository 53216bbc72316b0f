/*
 * Holds one user's profile as public fields, with getters that return them as stored. The boss and
 * job-seeker parts sit in userBoss and userGeek; either is null when not set, so callers check
 * before reading through them.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A user as the lists and detail pages show one: name, avatar, age and the boss or job-seeker part.
 */
public class User implements Serializable {

    public int age;

    public int birthday;

    public String bottomUrl;

    public String cityName;

    public String coverUrl;

    /**
     * distance is a raw double kept beside the distanceDesc text; nothing here formats one from
     * the other.
     */
    public double distance;

    public String distanceDesc;

    public int gender;

    public String genderDesc;

    public String headBottomUrl;

    public String headerLarge;

    public String headerTiny;

    public String hometown;

    public long hometownId;

    public int identity;

    public String lid;

    public String name;

    public String phone;

    public int registryVersion;

    /**
     * uid is a long; getUid returns it unchanged, and 0 when it was never set.
     */
    public long uid;

    public UserBoss userBoss;

    public UserGeek userGeek;

    public String weixin;

    public int getAge() {
        return age;
    }

    public String getBottomUrl() {
        return bottomUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public int getGender() {
        return gender;
    }

    public String getHeaderLarge() {
        return headerLarge;
    }

    public String getHeaderTiny() {
        return headerTiny;
    }

    public String getHometown() {
        return hometown;
    }

    public String getName() {
        return name;
    }

    public long getUid() {
        return uid;
    }

    public UserBoss getUserBoss() {
        return userBoss;
    }

    public UserGeek getUserGeek() {
        return userGeek;
    }
}
