// Stands in for com.amap.api.services.route.WalkPath of the AMap search SDK (a plain stand-in).
package com.amap.api.services.route;

/** A route found by a walk route search. */
public class WalkPath extends Path {
}
