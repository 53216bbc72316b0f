/*
 * Holds one job seeker row as public fields that callers read directly, with no methods. Its
 * nested HighlightName pairs a text with TextHighlight ranges and is reused by
 * FindBossGeekUsedGiftPackV2 and Job.JobHint.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A job seeker on the boss's lists.
 */
public class FindBossGeekV2 implements Serializable {

    public String addrArea;

    public int age;

    public HighlightName bottomDesc;

    public String bottomDescLabel;

    public String coverUrl;

    public String degreeDesc;

    public String distanceDesc;

    public HighlightName expect;

    public String experienceDesc;

    public int flushHelperType;

    public GeekBottomDescBean geekBottomDesc;

    public int gender;

    public String headImg;

    /**
     * isSelected defaults to false and sits in the row object itself, so it is carried along
     * whenever the row is serialized.
     */
    public boolean isSelected;

    public String lid;

    public String name;

    public int productViewType;

    public String specialTag;

    public long userId;

    public int viewWay;

    /** A text with the ranges that are shown in colour. */
    public static class HighlightName implements Serializable {
        public String name;
        public List<TextHighlight> offsets;
    }
}
