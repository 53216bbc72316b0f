/*
 * Holds the preview size that V1CameraOperator.buildConfig reads back from the camera; the setter
 * returns this for chaining.
 */
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;

/**
 * The settings the camera was opened with.
 */
public class CameraConfig {

    private CameraSize previewSize;

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    public CameraConfig setPreviewSize(CameraSize previewSize) {
        this.previewSize = previewSize;
        return this;
    }
}
