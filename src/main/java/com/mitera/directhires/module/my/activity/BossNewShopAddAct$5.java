/*
 * Receives the location result requested by BossNewShopAddAct and keeps the time the request
 * started. Error code 12 shows a location warning dialog, code 0 hands the start time to the
 * activity, and any other code is ignored. succeed and locationBean are not read.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.service.LocationService;

class BossNewShopAddAct$5 implements LocationService.LocationCallback {
    final long startTime;
    final BossNewShopAddAct activity;

    BossNewShopAddAct$5(BossNewShopAddAct bossNewShopAddAct, long j) {
        this.activity = bossNewShopAddAct;
        this.startTime = j;
    }

    public void onLocationCallback(boolean succeed, LocationService.LocationBean locationBean, int errorCode) {
        if (errorCode == 12) {
            if (this.activity != null) {
                new DialogLocationWarning(this.activity).show();
            }
        } else if (errorCode == 0) {
            BossNewShopAddAct.onLocationReady(this.activity, this.startTime);
        }
    }
}
