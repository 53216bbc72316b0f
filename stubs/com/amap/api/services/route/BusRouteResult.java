// Stands in for com.amap.api.services.route.BusRouteResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** The answer to a bus route search. */
public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths = new ArrayList<>();

    BusRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }

    /** The routes found, best first. */
    public List<BusPath> getPaths() {
        return paths;
    }
}
