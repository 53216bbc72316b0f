package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Level bean as the server sends it and the screens show it.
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
