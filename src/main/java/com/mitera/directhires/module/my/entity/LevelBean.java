package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A code and name picked from a config list (a position, a shop type, a lure tag), with its sub-items.
 */
public class LevelBean implements Serializable {

    public String code;

    public String editName;

    public boolean isSelected;

    public String name;

    public String parentName;

    public long positionId;

    public ArrayList<LevelBean> subCommonConfigList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
