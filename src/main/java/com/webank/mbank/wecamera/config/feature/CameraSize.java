/*
 * Holds a width and height pair, built either from two ints or from an android Point, with value
 * equality so that sizes can be found in lists and compared by content.
 */
package com.webank.mbank.wecamera.config.feature;

import android.graphics.Point;

public class CameraSize {
    public int width;
    public int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A null point leaves both dimensions at their default of zero.
     */
    public CameraSize(Point point) {
        if (point != null) {
            width = point.x;
            height = point.y;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
    
    /**
     * Multiplies in int, so products above Integer.MAX_VALUE wrap around; size sorting and
     * filtering elsewhere compare by this value.
     */
    public int area() {
        return width * height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CameraSize that = (CameraSize) o;
        if (width != that.width) return false;
        return height == that.height;
    }

    /**
     * Combines the fields as 31*width+height, matching equals; for example 640x480 gives 19840+480
     * = 20320.
     */
    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("width=").append(width);
        sb.append(", height=").append(height);
        sb.append('}');
        return sb.toString();
    }
}
