package com.webank.mbank.wecamera.hardware;

import com.webank.mbank.wecamera.config.ConfigParams;

/**
 * CameraSession holds data related to current use.
 */
public interface CameraSession {
    /**
     * Returned as Object so callers need not depend on a specific camera API.
     */
    Object getHandle();

    /**
     * Get current camera orientation.
     */
    int getOrientation();

    ConfigParams getConfig();
}
