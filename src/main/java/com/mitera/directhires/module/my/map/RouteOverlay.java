package com.mitera.directhires.module.my.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A route drawn on the map: its start and end marked (unless hidden), taken off again as a whole,
 * and the camera moved so that the route is in view.
 */
public class RouteOverlay {
    protected final Context context;
    protected final AMap map;
    protected final LatLng start;
    protected final LatLng end;
    private final List<Marker> markers = new ArrayList<>();
    private boolean startEndIconVisible = true;
    private boolean nodeIconVisible = true;

    public RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setStartEndIconVisible(boolean visible) {
        startEndIconVisible = visible;
    }

    public void setNodeIconVisible(boolean visible) {
        nodeIconVisible = visible;
    }

    protected boolean isNodeIconVisible() {
        return nodeIconVisible;
    }

    /** Puts the route on the map. */
    public void addToMap() {
        if (startEndIconVisible) {
            addMarker(start, "起点");
            addMarker(end, "终点");
        }
    }

    protected void addMarker(LatLng position, String title) {
        if (position != null) {
            markers.add(map.addMarker(new MarkerOptions().position(position).title(title)));
        }
    }

    /** Takes the route's markers off the map. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera to the middle of the route, close enough for a walk across town. */
    public void zoomToSpan() {
        if (start == null || end == null) {
            return;
        }
        LatLng middle = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        float zoom = span > 0.5 ? 9 : span > 0.1 ? 11 : span > 0.02 ? 13 : 15;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, zoom));
    }
}
