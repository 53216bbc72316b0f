// Stands in for com.amap.api.maps2d.UiSettings of the AMap 2D map SDK (a plain stand-in): keeps the
// switches of the map's own controls; the stand-in map draws none of them.
package com.amap.api.maps2d;

/** Which of the map's own controls show. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
