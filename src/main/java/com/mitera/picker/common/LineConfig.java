package com.mitera.picker.common;

import android.graphics.Color;

/** How a wheel draws the two lines around its selected row: colour, thickness and visibility. */
public class LineConfig {

    private int color = Color.parseColor("#e5e5e5");
    private int thickness = 1;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Line thickness in pixels. */
    public void setThick(int thickness) {
        this.thickness = thickness;
    }

    public int getThick() {
        return thickness;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
