/*
 * Receives the result of the location permission request and logs it. On failure it first puts the
 * HTML-formatted location_permission_set text into tvGoSetPermission, so the text is in place
 * before onPermissionDenied runs. On success it calls onPermissionGranted. The request code is
 * never checked.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.Html;

import com.mitera.directhires.R;
import com.techwolf.lib.tlog.Logger;
import com.yanzhenjie.permission.PermissionListener;

class ShopAddressPickAct$3 implements PermissionListener {

    final ShopAddressPickAct activity;

    ShopAddressPickAct$3(ShopAddressPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int requestCode) {
        Logger.info(ShopAddressPickAct.TAG, "PermissionListener---onFailed()");

        activity.tvGoSetPermission.setText(Html.fromHtml(activity.getString(R.string.location_permission_set)));
        ShopAddressPickAct.onPermissionDenied(activity);
    }

    @Override
    public void onSucceed(int requestCode) {
        Logger.info(ShopAddressPickAct.TAG, "PermissionListener---onSucceed()");

        ShopAddressPickAct.onPermissionGranted(activity);
    }
}
