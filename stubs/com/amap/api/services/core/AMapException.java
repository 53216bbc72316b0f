// Stands in for com.amap.api.services.core.AMapException of the AMap search SDK (a plain stand-in).
package com.amap.api.services.core;

/** The search SDK's answer codes. */
public class AMapException extends Exception {
    /** The code of a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
