package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.service.LocationService;

class BossRegistBaseAct$1 implements LocationService.LocationCallback {
    final BossRegistBaseAct activity;

    BossRegistBaseAct$1(BossRegistBaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationCallback(boolean isSuccess, LocationService.LocationBean bean, int errorCode) {
        // Stores the latest fix on the activity for the registration request; a failure brings no
        // fix and leaves the position unset.
        if (isSuccess) {
            this.activity.userLatitude = bean.latitude;
            this.activity.userLongitude = bean.longitude;
        }
    }
}
