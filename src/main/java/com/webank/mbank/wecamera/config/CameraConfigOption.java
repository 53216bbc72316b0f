package com.webank.mbank.wecamera.config;

/**
 * A change to the camera's settings, applied by the camera API it is written for.
 */
public interface CameraConfigOption {
}
