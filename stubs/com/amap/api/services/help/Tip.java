// Stands in for com.amap.api.services.help.Tip of the AMap search SDK (a plain stand-in).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** A suggestion for typed text: a place's id, name, address and point. */
public class Tip {
    private String poiID;
    private String name;
    private String address;
    private LatLonPoint point;

    public String getPoiID() {
        return poiID;
    }

    public void setID(String poiID) {
        this.poiID = poiID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    @Override
    public String toString() {
        return name;
    }
}
