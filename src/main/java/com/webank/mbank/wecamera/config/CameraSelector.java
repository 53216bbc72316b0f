package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.hardware.CameraSession;

import java.util.List;

/**
 * Picks one of the camera's supported values, or null to leave the choice to the next selector.
 */
public interface CameraSelector<T> {
    T select(List<T> candidates, CameraSession session);
}
