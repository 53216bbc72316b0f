/*
 * Same code handling as the other location callback: code 12 shows a DialogLocationWarning when an
 * activity is attached, code 0 hands control back to BMyFragment.onLocationReady, and every other
 * code does nothing.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.service.LocationService;

class BMyFragment$6 implements LocationService.LocationCallback {
	final BMyFragment fragment;

	BMyFragment$6(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationCallback(final boolean located, final LocationService.LocationBean locationBean, final int code) {
		if (code == 12) {
			// getActivity returns null once the fragment is detached, so the dialog is skipped
			// then rather than built without a context.
			if (this.fragment.getActivity() != null) {
				new DialogLocationWarning(this.fragment.getActivity()).show();
			}
		}
		else if (code == 0) {
			BMyFragment.onLocationReady(this.fragment);
		}
	}
}
