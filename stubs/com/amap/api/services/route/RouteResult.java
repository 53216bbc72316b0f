// Stands in for com.amap.api.services.route.RouteResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/** A route search's answer: where it starts and ends. */
public class RouteResult {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    RouteResult(RouteSearch.FromAndTo fromAndTo) {
        if (fromAndTo != null) {
            startPos = fromAndTo.getFrom();
            targetPos = fromAndTo.getTo();
        }
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
