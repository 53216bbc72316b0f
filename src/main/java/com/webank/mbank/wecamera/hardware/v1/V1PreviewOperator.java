/*
 * Wraps the start-preview and stop-preview calls on the single Camera passed to the constructor.
 * If that camera is null, both calls do nothing. Any Throwable from the camera is caught and sent
 * to CameraErrorHandler as a device exception, with code 3 for start and 8 for stop, so it does
 * not propagate to the caller.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.log.LogConfig;

/**
 * Handle preview operations.
 */
public class V1PreviewOperator {
    private Camera camera;

    public V1PreviewOperator(Camera camera) {
        this.camera = camera;
    }

    /**
     * start preview.
     */
    public void startPreview() {
        if (camera != null) {
            LogConfig.debug("V1PreviewOperator", "startPreview");
            try {
                camera.startPreview();
            } catch (Throwable e) {
                CameraErrorHandler.handle(CameraException.ofDevice(3, "start preview failed", e));
            }
        }
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                LogConfig.debug("V1PreviewOperator", "stopPreview");
                camera.stopPreview();
            } catch (Throwable e) {
                CameraErrorHandler.handle(CameraException.ofDevice(8, "stop preview failed", e));
            }
        }
    }
}
