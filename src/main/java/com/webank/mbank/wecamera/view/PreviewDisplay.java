package com.webank.mbank.wecamera.view;

import com.webank.mbank.wecamera.hardware.CameraOperator;

/**
 * Where the camera's preview shows; it hands its surface to the operator once that is ready.
 */
public interface PreviewDisplay {
    void attachPreview(CameraOperator operator);
}
