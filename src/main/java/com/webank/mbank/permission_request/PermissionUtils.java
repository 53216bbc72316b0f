/*
 * Runs an Android runtime-permission request in two phases around one stored request.
 * requestPermissions checks its arguments, saves the request code, callback and permission list in
 * fields, then either reports an immediate grant or asks the system, possibly after the callback
 * shows a rationale. The hosting Activity must later pass its permission result to
 * onRequestPermissionsResult on the same instance. That method compares the code with the saved
 * one and reports a grant, a plain denial, or a permanent denial that can lead to the app settings
 * screen. A new request overwrites the saved fields.
 */
package com.webank.mbank.permission_request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    /**
     * Saved by requestPermissions and matched in onRequestPermissionsResult; only results carrying
     * this code are handled.
     */
    private int requestCode;
    private PermissionCallback callback;
    private String[] permissions;

    /**
     * Asks the callback to explain first when the platform says any permission wants a rationale,
     * otherwise goes straight to the system dialog. It reads the saved fields, so
     * requestPermissions must have set them before this runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWithRationale(final Activity activity) {
        if (shouldShowRationale(activity, permissions)) {
            Log.d(TAG, "need show permission tip");
            callback.showRationale(new TipCallback() {
                @Override
                public void onCancel() {
                    Log.i(TAG, "cancel: 用户不同意去授权");
                    // No system request was made on cancel, so onDenied gets null grant results.
                    callback.onDenied(permissions, null);
                }

                @Override
                public void onProceed() {
                    Log.i(TAG, "proceed:用户同意去授权");
                    requestSystemPermissions(activity, requestCode, permissions);
                }
            });
        } else {
            Log.d(TAG, "don't need show permission tip");
            requestSystemPermissions(activity, requestCode, permissions);
        }
    }

    /**
     * 当前应用的App系统设置页面
     */
    private void openAppSettings(Activity activity, int requestCode) {
        // Targets this app's details page through a package URI; the return comes back to the
        // activity under the given request code.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestSystemPermissions(Activity activity, int requestCode, String... permissions) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Runs before any field is assigned, so a rejected call leaves the previous request state
     * untouched.
     */
    private void checkArguments(Activity activity, PermissionCallback callback, String[] permissions) {
        if (activity == null) {
            throw new IllegalArgumentException("ctx cannot be null");
        }

        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("you must apply one permission at least");
        }
    }

    private boolean hasPermission(Activity activity, String permission) {
        return activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasAllPermissions(Activity activity, String[] permissions) {
        // Below API 23 permissions are granted at install time, so everything counts as held; this
        // also keeps requestWithRationale, which needs API 23, from being reached on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (permissions == null) {
            return true;
        }

        if (permissions.length == 0) {
            return true;
        }

        // The one-element shortcut gives the same answer as the loop below.
        if (permissions.length == 1) {
            return hasPermission(activity, permissions[0]);
        }

        for (int i = 0; i < permissions.length; i++) {
            if (!hasPermission(activity, permissions[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * judge whether the user selected never ask again.
     *
     * @return true: some permission may not show a rationale and was denied (or no grant results were given),
     * false: otherwise
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isPermissionDeniedForever(Activity activity, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            return false;
        }

        if (permissions.length == 0) {
            return false;
        }

        // Example: permissions {A, B}, results {GRANTED, DENIED}, and B no longer wants a
        // rationale: at i=1 both conditions hold and it returns true. A denied permission that
        // still wants a rationale does not count.
        for (int i = 0; i < permissions.length; i++) {
            if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                if (grantResults == null || grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Log.d(TAG, "this permission is set no tip again:" + permissions[i]);
                    return true;
                }
            }
        }

        return false;
    }

    private boolean allGranted(int[] grantResults) {
        if (grantResults == null) {
            return false;
        }

        // An empty result array counts as not granted and sends the caller down the denial path.
        if (grantResults.length == 0) {
            return false;
        }

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean shouldShowRationale(Activity activity, String[] permissions) {
        if (permissions == null) {
            return false;
        }

        if (permissions.length == 0) {
            return false;
        }

        // One permission wanting a rationale is enough to show it for the whole group.
        for (int i = 0; i < permissions.length; i++) {
            if (activity.shouldShowRequestPermissionRationale(permissions[i])) {
                return true;
            }
        }

        return false;
    }


    /**
     * NewApi is suppressed because the API 23 calls run only after hasAllPermissions returned
     * false, which cannot happen below API 23.
     */
    @SuppressLint("NewApi")
    public void requestPermissions(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        checkArguments(activity, callback, permissions);
        this.requestCode = requestCode;
        this.callback = callback;
        this.permissions = permissions;
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted(permissions);
        } else {
            requestWithRationale(activity);
        }
    }

    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode == this.requestCode) {
            if (allGranted(grantResults)) {
                callback.onGranted(permissions);
            } else {
                // A permanent denial replaces onDenied. If isNeverAskAgain returns false, the
                // callback shows a tip whose proceed opens the app settings. If it returns true,
                // nothing is reported.
                if (isPermissionDeniedForever(activity, permissions, grantResults)) {
                    Log.d(TAG, "user tell no tip again");
                    if (!callback.isNeverAskAgain(permissions)) {
                        callback.showRationale(new TipCallback() {
                            @Override
                            public void onCancel() {
                                //just nothing.
                            }

                            @Override
                            public void onProceed() {
                                // The local requestCode equals the saved one here, since the outer
                                // check passed.
                                openAppSettings(activity, requestCode);
                            }
                        });
                    }
                } else {
                    callback.onDenied(permissions, grantResults);
                }
            }
        }
    }

    /**
     * Continuation handed to showRationale: onProceed carries on with the current step (system
     * request or settings screen), onCancel ends it.
     */
    public interface TipCallback {
        void onCancel();

        void onProceed();
    }

    public interface PermissionCallback {

        /**
         * all requested permissions are granted.
         */
        void onGranted(String[] permissions);

        /**
         * user denied the permission.
         */
        void onDenied(String[] permissions, int[] grantResults);

        /**
         * user selected "Never ask again" option.
         * return false to show a tip that leads the user to the app settings.
         */
        boolean isNeverAskAgain(final String[] permissions);

        /**
         * show permission request reason.
         * call tipCallback.onProceed() to go on, or tipCallback.onCancel() to stop.
         */
        void showRationale(final TipCallback tipCallback);

    }
}
