/*
 * Sets mapTouched on ShopAddressPickAct for every map touch event. Only choosing a list row sets
 * it back to false.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

class ShopAddressPickAct$4 implements AMap.OnMapTouchListener {

    final ShopAddressPickAct activity;

    ShopAddressPickAct$4(ShopAddressPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        activity.mapTouched = true;
    }
}
