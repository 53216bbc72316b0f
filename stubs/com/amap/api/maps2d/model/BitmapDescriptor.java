// Stands in for com.amap.api.maps2d.model.BitmapDescriptor of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d.model;

/** A marker's picture: a drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
