// Stands in for com.amap.api.services.route.DrivePath of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

/** A route found by a drive route search. */
public class DrivePath extends Path {
}
