// Stands in for com.amap.api.services.route.WalkRouteResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** The answer to a walk route search. */
public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths = new ArrayList<>();

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }

    /** The routes found, best first. */
    public List<WalkPath> getPaths() {
        return paths;
    }
}
