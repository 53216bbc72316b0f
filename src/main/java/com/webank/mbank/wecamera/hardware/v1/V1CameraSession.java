/*
 * Holds the state of one opened camera: the Camera object, its CameraInfo, config params, facing,
 * orientation and camera id. Each setter stores its value and returns the session itself, so a
 * session can be filled in one chained expression. The getters return the stored values unchanged.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

import com.webank.mbank.wecamera.config.ConfigParams;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.hardware.CameraSession;

public class V1CameraSession implements CameraSession {
    private CameraInfo cameraInfo;
    private ConfigParams config;
    private Camera camera;
    private CameraFacing facing;

    /**
     * Orientation and camera id are separate values, and neither is derived from the other
     * here.
     */
    private int orientation;
    /**
     * Stays 0 until setCameraId is called, so an unset session reports id 0.
     */
    private int cameraId;

    public V1CameraSession setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public V1CameraSession setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        return this;
    }

    public V1CameraSession setCamera(Camera camera) {
        this.camera = camera;
        return this;
    }

    public V1CameraSession setConfig(ConfigParams config) {
        this.config = config;
        return this;
    }

    public V1CameraSession setFacing(CameraFacing facing) {
        this.facing = facing;
        return this;
    }

    @Override
    public Object getHandle() {
        // The generic handle exposed through CameraSession is the android.hardware.Camera object,
        // which is null until setCamera has been called.
        return getCamera();
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public V1CameraSession setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    @Override
    public ConfigParams getConfig() {
        return config;
    }

    public Camera getCamera() {
        return camera;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public int getCameraId() {
        return cameraId;
    }
}
