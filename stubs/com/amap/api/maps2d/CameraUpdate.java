// Stands in for com.amap.api.maps2d.CameraUpdate of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/** A move of the map's camera. */
public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
