/*
 * Shows a non-cancelable message dialog for a liveness activity, whose only button reports a
 * result code back to that activity.
 */
package com.megvii.zhimasdk.util2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.megvii.zhimasdk.MGLivenessDetectActivity;

public class LivenessDialog {

	private MGLivenessDetectActivity activity;

	public LivenessDialog(MGLivenessDetectActivity activity) {
		this.activity = activity;
	}

	public void clearActivity(){
		this.activity = null;
	}

	/**
	 * Must run before clearActivity, because both the builder and the click handler use the
	 * activity. Pressing the button sets 5 on success and 7 otherwise.
	 */
	public void showConfirmDialog(String message,final boolean success) {

			new AlertDialog.Builder(this.activity).setTitle(message)

			.setNegativeButton("确认",new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(success){
						activity.setResultCode(5);
					}else{
						activity.setResultCode(7);
					}
				}

			}).setCancelable(false).create().show();
	}

}
