// Stands in for com.amap.api.maps2d.model.Marker of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d.model;

/** A marker on the map. */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
