package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A range of a text that is shown in colour.
 */
public class TextHighlight implements Serializable {

    public String color;

    public int endIdx;

    public int startIdx;

    public String getColor() {
        return color;
    }

    public int getEndIdx() {
        return endIdx;
    }

    public int getStartIdx() {
        return startIdx;
    }
}
