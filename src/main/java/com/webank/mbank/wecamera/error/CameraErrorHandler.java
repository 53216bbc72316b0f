package com.webank.mbank.wecamera.error;

import com.webank.mbank.wecamera.log.LogConfig;

/**
 * Passes camera failures to the app's callback, or logs them when there is none.
 */
public class CameraErrorHandler {

    private static CameraErrorCallback callback;

    public static void setCallback(CameraErrorCallback errorCallback) {
        callback = errorCallback;
    }

    public static void handle(CameraException e) {
        if (callback != null) {
            callback.onError(e);
        } else {
            LogConfig.warn("CameraErrorHandler", "camera error " + e.code() + ": " + e.message());
        }
    }
}
