/*
 * Location callback that shows a DialogLocationWarning on code 12 if the fragment is still
 * attached to an activity. On code 0 it starts boss authentication with BMyFragment.bossAuthSource
 * and empty strings for the other arguments; any other code is ignored.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.service.LocationService;

class BMyFragment$5 implements LocationService.LocationCallback {
	final BMyFragment fragment;

	BMyFragment$5(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationCallback(final boolean located, final LocationService.LocationBean locationBean, final int code) {
		if (code == 12) {
			if (this.fragment.getActivity() != null) {
				new DialogLocationWarning(this.fragment.getActivity()).show();
			}
		}
		else if (code == 0) {
			BossAuthNavigator.startAuth(this.fragment.getActivity(), "", BMyFragment.bossAuthSource, "", "");
		}
	}
}
