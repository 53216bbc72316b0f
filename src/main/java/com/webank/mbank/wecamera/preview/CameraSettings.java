/*
 * Holds the current camera state: facing, frame rotation, preview size, picture and preview
 * formats, and frame rate. Each setter returns this, so calls can be chained.
 */
package com.webank.mbank.wecamera.preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraSize;

/**
 * current setting.
 */
public class CameraSettings {

    /**
     * rotation of camera frame
     */
    private int rotation;

    /**
     * camera facing
     */
    private CameraFacing facing;

    /**
     * Null until setPreviewSize is called.
     */
    private CameraSize previewSize;
    /**
     * Format codes are stored as plain ints with no validation; until they are set, each reads as
     * zero.
     */
    private int pictureFormat;
    private int previewFormat;
    /**
     * Zero until setFps is called.
     */
    private int fps;

    public CameraFacing getFacing() {
        return facing;
    }

    public CameraSettings setFps(int fps) {
        this.fps = fps;
        return this;
    }

    public CameraSettings setFacing(CameraFacing facing) {
        this.facing = facing;
        return this;
    }

    public CameraSettings setPreviewSize(CameraSize previewSize) {
        this.previewSize = previewSize;
        return this;
    }

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    /**
     * Stored as given; this class enforces no range such as 0 to 359.
     */
    public CameraSettings setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public int getFps() {
        return fps;
    }

    public CameraSettings setPictureFormat(int pictureFormat) {
        this.pictureFormat = pictureFormat;
        return this;
    }

    public int getRotation() {
        return rotation;
    }

    public CameraSettings setPreviewFormat(int previewFormat) {
        this.previewFormat = previewFormat;
        return this;
    }

    public int getPictureFormat() {
        return pictureFormat;
    }

    public int getPreviewFormat() {
        return previewFormat;
    }
}
