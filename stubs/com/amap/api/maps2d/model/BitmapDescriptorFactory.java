// Stands in for com.amap.api.maps2d.model.BitmapDescriptorFactory of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d.model;

/** Makes marker pictures. */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
