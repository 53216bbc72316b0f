// Stands in for com.amap.api.services.route.Path of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

/** A route: its length in metres and its time in seconds. */
public class Path {
    private float distance;
    private long duration;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{distance=" + distance + ", duration=" + duration + "}";
    }
}
