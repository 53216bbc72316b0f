package com.mitera.directhires.module.common.dialog.entity;

/** One choice of a bottom selection sheet: its text, whether it is the current one, its code. */
public class SelectBean {

    private final String name;
    private final boolean selected;
    private final String code;

    public SelectBean(String name, boolean selected, String code) {
        this.name = name;
        this.selected = selected;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCode() {
        return code;
    }
}
