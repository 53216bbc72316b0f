package com.webank.facelight.ui;

import com.webank.mbank.permission_request.PermissionUtils;

/**
 * Forwards every permission event to the activity. shouldInterceptRequest always returns false, so
 * no request is held back here.
 */
public class FaceVerifyPermissionCallback implements PermissionUtils.PermissionCallback {
    private FaceVerifyActivity activity;



    public FaceVerifyPermissionCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestPermissions(PermissionUtils.PermissionRequest callback) {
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
    public boolean shouldInterceptRequest(String[] perms) {
        return false;
    }


}
