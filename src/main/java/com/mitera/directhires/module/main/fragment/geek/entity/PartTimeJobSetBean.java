package com.mitera.directhires.module.main.fragment.geek.entity;

/**
 * One choice of the part-time settings screen (identity, what to look at, time of the week):
 * its code for the server, its text and whether it is picked.
 */
public class PartTimeJobSetBean {
    private String id;
    private String name;
    private boolean selected;

    public PartTimeJobSetBean(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
