package com.mitera.directhires.module.bossAuth.entity;

import java.io.Serializable;

/**
 * One way a boss is certified, shown as a tag on the boss's pages: its icon, its text and its type
 * (4 chain, 5 official).
 */
public class AuthWay implements Serializable {
    public int icon;
    public String text;
    public int type;

    public AuthWay(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
