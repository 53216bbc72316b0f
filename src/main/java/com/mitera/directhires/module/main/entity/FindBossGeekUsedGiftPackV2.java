package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Find boss geek used gift pack v2 as the server sends it and the screens show it.
 */
public class FindBossGeekUsedGiftPackV2 implements Serializable {

    public String account;

    public String addrArea;

    public int age;

    public int considerPart;

    public String coverUrl;

    public String degreeDesc;

    public FindBossGeekV2.HighlightName didJobList;

    public String distanceDesc;

    public String experienceDesc;

    public int flushHelperType;

    public String genderDesc;

    public String headImg;

    public String name;

    public long uid;

    public FindBossGeekV2.HighlightName wantJobNameList;
}
