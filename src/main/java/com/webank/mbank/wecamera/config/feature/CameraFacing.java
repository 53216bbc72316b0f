package com.webank.mbank.wecamera.config.feature;

/**
 * Chooses the lens; FRONT changes how display orientation is computed.
 */
public enum CameraFacing {
    /**
     * back camera.
     */
    BACK,

    /**
     * like camera-facing-front.
     */
    FRONT
}
