package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Keyword bean as the server sends it and the screens show it.
 */
public class KeywordBean implements Serializable {

    public String title;

    public String lid;

    public int type;

    public KeywordBean() {
    }

    public KeywordBean(String title, String lid, int type) {
        this.title = title;
        this.lid = lid;
        this.type = type;
    }
}
