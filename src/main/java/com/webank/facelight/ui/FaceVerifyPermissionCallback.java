package com.webank.facelight.ui;

import com.webank.mbank.permission_request.PermissionUtils;

/**
 * Forwards every permission event to the activity. isNeverAskAgain always returns false, so a
 * permission denied for good still leads to the tip that opens the app's settings.
 */
public class FaceVerifyPermissionCallback implements PermissionUtils.PermissionCallback {
    private FaceVerifyActivity activity;



    public FaceVerifyPermissionCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(PermissionUtils.TipCallback callback) {
        activity.showPermissionRequest(callback);
    }

    @Override
    public void onGranted(String[] perms) {
        activity.onPermissionGranted();
    }

    @Override
    public void onDenied(String[] perms, int[] grantedResults) {
        activity.onPermissionDenied(perms,grantedResults);
    }

    @Override
    public boolean isNeverAskAgain(String[] perms) {
        return false;
    }


}
