// Stands in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK (a plain stand-in).
package com.amap.api.services.geocoder;

/** The answer to an address-to-point search (never asked here). */
public class GeocodeResult {
}
