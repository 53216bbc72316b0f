/*
 * Wraps a single Tip in one public field so it can be passed around as an object.
 */
package com.mitera.directhires.module.regist.boss.entity;

import com.amap.api.services.help.Tip;

/**
 * 用来包装Tip的包装对象
 */
public class PlaceTipHolder {
    public Tip tip;

    public PlaceTipHolder(Tip tip) {
        this.tip = tip;
    }
}
