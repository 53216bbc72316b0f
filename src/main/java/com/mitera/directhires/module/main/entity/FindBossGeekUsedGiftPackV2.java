/*
 * Carries one job seeker's card as public fields with no methods; didJobList and wantJobNameList
 * reuse the highlight type nested in FindBossGeekV2, which pairs a text with its coloured ranges.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A job seeker reached with a gift pack.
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
