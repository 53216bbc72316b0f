package com.mitera.directhires.module.my.entity;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;

/**
 * A place found around the map point, and whether it is the one picked.
 */
public class PoiEntry implements Serializable {

    public boolean isCheck;

    public PoiItem poiItem;
}
