// Stands in for com.yanzhenjie.permission.PermissionListener of AndPermission 1.0.x.
package com.yanzhenjie.permission;

/** Hears whether a permission request was granted. */
public interface PermissionListener {

    /** Every permission asked for with this code was granted. */
    void onSucceed(int requestCode);

    /** At least one permission asked for with this code was refused. */
    void onFailed(int requestCode);
}
