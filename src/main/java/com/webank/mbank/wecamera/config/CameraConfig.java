package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;

/**
 * The settings the camera was opened with.
 */
public class CameraConfig {

    private CameraSize previewSize;
    private String focusMode;
    private String flashMode;
    private IntRange fpsRange;
    private float zoom;

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    public CameraConfig setPreviewSize(CameraSize previewSize) {
        this.previewSize = previewSize;
        return this;
    }

    public String getFocusMode() {
        return focusMode;
    }

    public CameraConfig setFocusMode(String focusMode) {
        this.focusMode = focusMode;
        return this;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public CameraConfig setFlashMode(String flashMode) {
        this.flashMode = flashMode;
        return this;
    }

    public IntRange getFpsRange() {
        return fpsRange;
    }

    public CameraConfig setFpsRange(IntRange fpsRange) {
        this.fpsRange = fpsRange;
        return this;
    }

    public float getZoom() {
        return zoom;
    }

    public CameraConfig setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }
}
