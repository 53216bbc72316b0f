// Stands in for com.yanzhenjie.permission.AndPermission (AndPermission 1.0.x, whose listener takes only the
// request code; the versions on Maven Central pass the permission lists too).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks the system for runtime permissions on behalf of an activity and hands the system's answer to a
 * {@link PermissionListener}.
 */
public class AndPermission {

    private AndPermission() {
    }

    /** A request made from the given activity. */
    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Reports the system's answer from {@code Activity#onRequestPermissionsResult}: success when every
     * permission was granted, else failure, both with the request code.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onSucceed(requestCode);
        } else {
            listener.onFailed(requestCode);
        }
    }
}
