/*
 * A config option that writes its setting into a Camera.Parameters object, with the current
 * session available to read from.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.CameraConfigOption;

public interface ParameterApplier extends CameraConfigOption {
    void applyTo(Camera.Parameters parameters, V1CameraSession session);
}
