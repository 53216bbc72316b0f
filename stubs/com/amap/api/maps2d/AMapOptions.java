// Stands in for com.amap.api.maps2d.AMapOptions of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/** The settings a map view starts with. */
public class AMapOptions {
    private CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
