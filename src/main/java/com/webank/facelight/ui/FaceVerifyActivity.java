/*
 * Hosts the verification in one fragment container. onCreate asks for the camera through
 * PermissionUtils with a FaceVerifyPermissionCallback. onPermissionGranted shows the live
 * fragment, and onPermissionDenied reports a failed result and closes. Fragments are built by
 * reflection from the package prefix plus the enum constant's name, and each one replaces the one
 * before. System permission answers are routed back through onRequestPermissionsResult to
 * PermissionUtils.
 */
package com.webank.facelight.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.permission_request.PermissionUtils;
import com.webank.normal.tools.WLogger;

/**
 * The verification screen: asks for the camera, then shows the live check and its result, one
 * fragment at a time.
 */
public class FaceVerifyActivity extends Activity {

    private static final String TAG = "FaceVerifyActivity";
    /**
     * The request code given to PermissionUtils; the same code comes back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1024;
    /**
     * Must end with a dot, because the full class name is this prefix plus the enum name.
     */
    private static final String FRAGMENT_PACKAGE = "com.webank.facelight.ui.fragment.";

    /**
     * The fragments this screen shows, by their class names.
     */
    public enum FragmentType {
        /**
         * Each constant's name must equal a fragment class name in FRAGMENT_PACKAGE. Renaming a
         * constant without renaming its class makes Fragment.instantiate fail at run time.
         */
        FaceLiveFragment, FaceResultFragment
    }

    private final PermissionUtils permissionUtils = new PermissionUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbcf_face_verify_layout);
        permissionUtils.requestPermissions(this, REQUEST_CAMERA, new FaceVerifyPermissionCallback(this),
                Manifest.permission.CAMERA);
    }

    /**
     * Shows the fragment of the given type with the arguments, in place of the current one.
     */
    public void switchFragment(FragmentType type, Bundle args) {
        WLogger.d(TAG, "switchFragment " + type);
        Fragment fragment = Fragment.instantiate(this, FRAGMENT_PACKAGE + type.name(), args);
        // commitAllowingStateLoss lets the switch go ahead even after the activity state is saved,
        // though the change can then be lost on restore.
        getFragmentManager().beginTransaction().replace(R.id.wbcf_fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Says why the camera is needed; going on asks the system, cancelling gives up.
     */
    public void showPermissionRequest(final PermissionUtils.TipCallback callback) {
        // The dialog cannot be cancelled, so the user must press a button and the callback hears
        // onProceed or onCancel.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.wbcf_open_camera_permission))
                .setCancelable(false)
                .setPositiveButton(R.string.wbcf_go_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onProceed();
                    }
                })
                .setNegativeButton(R.string.wbcf_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    public void onPermissionGranted() {
        // No arguments are passed, so the live fragment starts without a Bundle.
        switchFragment(FragmentType.FaceLiveFragment, null);
    }

    /**
     * Without the camera the verification ends with a local error.
     */
    public void onPermissionDenied(String[] permissions, int[] grantResults) {
        WLogger.e(TAG, "camera permission denied");
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // The finished flag is set even when no result listener is registered.
        sdk.setIsFinishedVerify(true);
        if (sdk.getWbFaceVerifyResultListener() != null) {
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41002");
            error.setDesc("权限异常，未获取权限");
            error.setReason("用户拒绝了相机权限");
            WbFaceVerifyResult result = new WbFaceVerifyResult();
            result.setIsSuccess(false);
            result.setError(error);
            sdk.getWbFaceVerifyResultListener().onFinish(result);
        }
        // Closes the screen whether or not a listener was told.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded whatever its request code, and PermissionUtils receives the
        // code to match it against its own request.
        permissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
