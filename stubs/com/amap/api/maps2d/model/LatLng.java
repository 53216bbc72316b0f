// Stands in for com.amap.api.maps2d.model.LatLng of the AMap 2D map SDK (maps are a service: a plain
// stand-in).
package com.amap.api.maps2d.model;

/** A point on the map, in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
