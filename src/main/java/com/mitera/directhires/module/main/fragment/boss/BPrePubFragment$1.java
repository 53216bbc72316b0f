/*
 * Location callback: code 12 shows a DialogLocationWarning if an activity is attached, code 0
 * starts boss authentication, and any other code does nothing.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.service.LocationService;

class BPrePubFragment$1 implements LocationService.LocationCallback {
    final BPrePubFragment fragment;

    BPrePubFragment$1(final BPrePubFragment fragment) {
        this.fragment = fragment;
    }

    public void onLocationCallback(final boolean success, final LocationService.LocationBean locationBean, final int errorCode) {
        if (errorCode == 12) {
            if (this.fragment.getActivity() != null) {
                new DialogLocationWarning(this.fragment.getActivity()).show();
            }
        }
        else if (errorCode == 0) {
            // No action is reported first, and the fragment's static source field is passed as the
            // third argument, with empty strings for the rest.
            BossAuthNavigator.startAuth(this.fragment.getActivity(), "", BPrePubFragment.source, "", "");
        }
    }
}
