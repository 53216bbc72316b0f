/*
 * Location callback that acts on only two error codes. Code 12 shows a DialogLocationWarning when
 * the fragment has an activity, and code 0 reports an action and then starts boss authentication
 * with fixed labels. Any other code is ignored, and so is the success flag.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.service.LocationService.LocationCallback;
import com.mitera.directhires.utils.ActionReporter;

class BPrePartJobAFragment$4 implements LocationCallback {
    final BPrePartJobAFragment fragment;

    BPrePartJobAFragment$4(final BPrePartJobAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationCallback(boolean success, final LocationService.LocationBean locationBean, final int errorCode) {
        if (errorCode == 12) {
            if (this.fragment.getActivity() != null) {
                new DialogLocationWarning(this.fragment.getActivity()).show();
            }
            return;
        }
        if (errorCode == 0) {
            // The action is reported before navigation, with the same part_testA label that
            // startAuth receives.
            ActionReporter.postActionWithParam("boss_part_job", "part_testA");
            BossAuthNavigator.startAuth(this.fragment.getActivity(), "part_testA", "", "", "boss_tab_part_job");
        }
    }
}
