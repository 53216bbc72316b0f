package com.webank.mbank.wecamera.error;

/**
 * Told each camera failure.
 */
public interface CameraErrorCallback {
    void onError(CameraException e);
}
