/*
 * Loads the boss's shops when the form opens and sets up the work-address row from them. A
 * progress dialog covers the request, and a failure closes the activity. With more than one shop,
 * the first shop's location goes into the job and the row opens the shop picker. With exactly one
 * shop, its address is shown and the row is made inert. Any complete response then runs
 * onShopInfoLoaded and sets mShopInfoLoaded, which the contact switch listener in
 * BossEditOrAddJobAct$12 reads.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.BossAllShopResponse;

class BossEditOrAddJobAct$17 extends ApiCallback<BossAllShopResponse> {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$17(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailed(ErrorReason reason) {
        T.sl("网络问题");
        // A failed load ends the form rather than leaving it without shop data.
        activity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog("请稍后...");
    }

    @Override
    public void onSuccess(ApiData<BossAllShopResponse> aData) {
        // All four parts must be present. Otherwise nothing changes, and mShopInfoLoaded stays
        // false.
        if (aData != null && aData.resp != null && aData.resp.userBoss != null && aData.resp.userBossShops != null) {
            if (aData.resp.userBossShops.size() > 1) {
                UserBossShop shop = aData.resp.userBossShops.get(0);
                // Only the multi-shop path copies city, district and address into the job. The
                // single-shop path only sets mShopAddress and the label.
                BossEditOrAddJobAct.getJob(activity).extraCity = shop.extraCity;
                BossEditOrAddJobAct.getJob(activity).extraDistrict = shop.extraDistrict;
                BossEditOrAddJobAct.getJob(activity).extraAddress = shop.extraAddress;
                activity.mShopAddress = shop.extraAddress;

                // The view fields are null after unbinding, so the row is touched only while they
                // are still bound.
                if (activity.mTvBranchShopAddressName != null) {
                    // The address is shown through setEllipsizedText with a limit of 13.
                    activity.mTvBranchShopAddressName.setEllipsizedText(activity.mShopAddress, 13);
                    activity.mClBranchShopAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionReporter.postAction("pubjob_worksite_selection");
	                        // The picker is opened with the currently selected shop,
	                        // mSelectedShop.
	                        BossAllShopAddressAct.start(activity, 2, activity.mSelectedShop, 0, null);
                        }
                    });
                }

            } else if (aData.resp.userBossShops.size() == 1) {
                UserBossShop shop = aData.resp.userBossShops.get(0);
                activity.mShopAddress = shop.extraAddress;
                if (activity.mTvBranchShopAddressName != null) {
                    activity.mTvBranchShopAddressName.setEllipsizedText(activity.mShopAddress, 13);
                    // Clearing the listener replaces the click binding made by the view binder, so
                    // with one shop the row does nothing when tapped.
                    activity.mClBranchShopAddress.setOnClickListener(null);
                    activity.mIvBranchShopAddressNameArrow.setVisibility(View.GONE);
                }
            }
            // onShopInfoLoaded runs while mShopInfoLoaded is still false. If it changes the
            // contact switch, BossEditOrAddJobAct$12 skips its confirmation dialog.
            BossEditOrAddJobAct.onShopInfoLoaded(activity);
            activity.mShopInfoLoaded = true;
        }
    }

};
