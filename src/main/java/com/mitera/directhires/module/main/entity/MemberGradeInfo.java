/*
 * Holds one membership grade: its name, an int type and a list of price items; each getter returns
 * the stored field itself, so the list is shared with callers.
 */
package com.mitera.directhires.module.main.entity;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;

import java.io.Serializable;
import java.util.List;

/**
 * A membership grade with its name, type and price options.
 */
public class MemberGradeInfo implements Serializable {

    public List<MemberGradePriceItem> memberComboItems;

    public String name;

    public int type;

    public List<MemberGradePriceItem> getMemberComboItems() {
        return memberComboItems;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
