// Stands in for com.amap.api.services.route.BusPath of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

/** A route found by a bus route search. */
public class BusPath extends Path {
}
