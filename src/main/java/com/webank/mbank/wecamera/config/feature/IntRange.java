/*
 * Stores a min and max int pair, produced from preview fps arrays by CameraSizes.toFpsRanges, with
 * value equality and a readable string form.
 */
package com.webank.mbank.wecamera.config.feature;

public class IntRange {
    int min;
    int max;

    /**
     * Values are stored as given, with no check that min is at most max.
     */
    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntRange intRange = (IntRange) o;

        if (min != intRange.min) return false;
        return max == intRange.max;

    }

    /**
     * Uses the same 31*min+max scheme as CameraSize; for example {15, 30} hashes to 465+30 = 495.
     */
    @Override
    public int hashCode() {
        int result = min;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("min=").append(min);
        sb.append(", max=").append(max);
        sb.append('}');
        return sb.toString();
    }
}
