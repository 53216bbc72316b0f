// Stands in for com.amap.api.maps2d.model.CameraPosition of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d.model;

/** Where the map looks: its centre, zoom, tilt and bearing. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
