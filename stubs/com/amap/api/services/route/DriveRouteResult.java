// Stands in for com.amap.api.services.route.DriveRouteResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** The answer to a drive route search. */
public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths = new ArrayList<>();

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }

    /** The routes found, best first. */
    public List<DrivePath> getPaths() {
        return paths;
    }
}
