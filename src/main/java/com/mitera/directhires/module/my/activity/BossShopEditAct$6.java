/*
 * Location callback for the activity: error code 12 shows a DialogLocationWarning, error code 0
 * calls onLocationSuccess, and any other code is ignored, as are isSuccess and bean.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.service.LocationService;

class BossShopEditAct$6 implements LocationService.LocationCallback {
    final BossShopEditAct activity;

    BossShopEditAct$6(BossShopEditAct activity) {
        this.activity = activity;
    }

    public void onLocationCallback(boolean isSuccess, LocationService.LocationBean bean, int errorCode) {
        if (errorCode == 12) {
            if (this.activity != null) {
                DialogLocationWarning dialog = new DialogLocationWarning(this.activity);
                dialog.show();
            }
        } else if (errorCode == 0) {
            BossShopEditAct.onLocationSuccess(this.activity);
        }

    }
}
