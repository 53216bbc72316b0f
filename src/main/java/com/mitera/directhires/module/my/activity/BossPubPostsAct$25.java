/*
 * Location callback that shows a DialogLocationWarning when errorCode is 12 and calls
 * onLocationReady when it is 0. Other codes are ignored, as are gpsIsOn and locationBean.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.service.LocationService;

class BossPubPostsAct$25 implements LocationService.LocationCallback {
    final BossPubPostsAct activity;

    BossPubPostsAct$25(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationCallback(boolean gpsIsOn, LocationService.LocationBean locationBean, int errorCode) {
        if (errorCode == 12) {
            new DialogLocationWarning(this.activity).show();
        } else if (errorCode == 0) {
            BossPubPostsAct.onLocationReady(this.activity);
        }
    }
}
