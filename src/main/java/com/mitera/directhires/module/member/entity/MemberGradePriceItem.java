/*
 * Holds one price option of a member grade: its name, the hint text shown when it is chosen, and a
 * chosen flag.
 */
package com.mitera.directhires.module.member.entity;

import java.io.Serializable;

/**
 * One price option of a membership grade.
 */
public class MemberGradePriceItem implements Serializable {

    public String buttonText;

    public String name;

    /**
     * 1 when this option is the chosen one; any other value means not chosen.
     */
    public int selected;

    public String getButtonText() {
        return buttonText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
