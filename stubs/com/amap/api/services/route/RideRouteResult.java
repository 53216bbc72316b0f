// Stands in for com.amap.api.services.route.RideRouteResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

/** The answer to a ride route search. */
public class RideRouteResult extends RouteResult {
    RideRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }
}
