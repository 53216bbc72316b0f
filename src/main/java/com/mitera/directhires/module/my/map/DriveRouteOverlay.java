package com.mitera.directhires.module.my.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/** A driving route (DrivePath) on the map, from the boss's position to the shop. */
public class DriveRouteOverlay extends RouteOverlay {
    public DriveRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        super(context, map, start, end);
    }
}
