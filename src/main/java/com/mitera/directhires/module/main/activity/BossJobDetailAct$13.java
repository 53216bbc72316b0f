/*
 * Confirm listener for the call dialog. On confirm it first makes sure CALL_PHONE is granted, then
 * fetches the job's contact number through ContactFetcher. Only when that number arrives does it
 * open the dialer with a tel: URI, track the confirmation and report the call. Cancel only tracks
 * the refusal.
 */
package com.mitera.directhires.module.main.activity;

import android.Manifest;
import android.content.Intent;

import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.utils.ContactFetcher;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.widget.T;
import com.lordera.http.error.ErrorReason;

class BossJobDetailAct$13 implements ConfirmDialogListener {
	final BossJobDetailAct activity;

BossJobDetailAct$13(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onConfirm() {
		// Without the permission it requests it under code 504 and returns, so nothing is fetched
		// on this tap; the user has to confirm again once it is granted.
		if (!PermissionUtils.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
			PermissionUtils.requestPermissions(activity, 504, Manifest.permission.CALL_PHONE);
			return;
		}

		RequestCallback mCallback = new RequestCallback<String, ErrorReason>() {
				public void onSuccess(String data) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_DIAL);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(
							ImageUrlHelper.toUri("tel:" + data));

					// resolveActivity returns null when no installed app handles ACTION_DIAL; then
					// T.ss gets a message instead of startActivity being called.
					if (intent.resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivity(intent);
					} else {
						T.ss("不支持此操作");
					}
					EventTracker.track("F1_c_jobdetail_call_confirm_yes", null, null);

					// Reports the call with the job id, the boss user id from getBossInfo and the
					// page source; it runs whether or not the dialer started.
					BossJobDetailAct.reportCall(activity, activity.job.getJobId(), BossJobDetailAct.getBossInfo( activity).getUserId(), 
							BossJobDetailAct.getSource( activity));
				}

				public void showError(ErrorReason errReason) {
					T.ss(errReason.getErrReason());
				}

				// Failures take the same path as showError, passing the reason text to T.ss.
				public void onFailed(ErrorReason error) {
					showError(error);
				}

				public void onStart() {
				}
			};
		ContactFetcher fetcher = new ContactFetcher(mCallback);
		fetcher.fetchContact(BossJobDetailAct.getJobId(activity));

		// Runs right after the fetch starts, not after it succeeds, so it fires even when the
		// number lookup later fails.
		BossJobDetailAct.onCallDialogShown(activity);
	}

	public void onCancel() {
		EventTracker.track("F1_c_jobdetail_call_confirm_no", null, null);
	}
}
