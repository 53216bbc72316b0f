package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

/**
 * Told whether the SDK's init (checks, licence, login) succeeded.
 */
public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
