package com.mitera.directhires.module.regist.boss;

import android.text.Html;

import com.techwolf.lib.tlog.Logger;
import com.yanzhenjie.permission.PermissionListener;

/**
 * Both callbacks ignore requestCode.
 */
class ShopAddressPickAct$3 implements PermissionListener {

    final ShopAddressPickAct activity;

    ShopAddressPickAct$3(ShopAddressPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int requestCode) {
        Logger.info(ShopAddressPickAct.TAG, "PermissionListener---onFailed()");

        // The hint is parsed as HTML and set before onPermissionDenied runs.
        activity.tvGoSetPermission.setText(Html.fromHtml(activity.getString(2131362138)));
        ShopAddressPickAct.onPermissionDenied(activity);
    }

    @Override
    public void onSucceed(int requestCode) {
        Logger.info(ShopAddressPickAct.TAG, "PermissionListener---onSucceed()");

        ShopAddressPickAct.onPermissionGranted(activity);
    }
}
