package com.webank.mbank.wecamera.hardware;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraConfigBuilder;
import com.webank.mbank.wecamera.config.CameraConfigPolicy;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.preview.CameraSettings;
import com.webank.mbank.wecamera.preview.PreviewListener;

/**
 * It executes the real action.
 */
public interface CameraOperator {
    /**
     * Returns the session whose handle and config the other calls act on.
     */
    CameraSession openCamera(CameraFacing facing);

    /**
     *
     * @param cameraConfigBuilder configBuilder.
     * @return Return config after handle.
     */
    CameraConfig buildConfig(CameraConfigBuilder cameraConfigBuilder);

    /**
     *
     * @param policy target config policy.
     * @param option option value.
     */
    void setOption(CameraConfigPolicy policy, int option);

    /**
     * Preview calls assume openCamera has already produced a session.
     */
    void startPreview();

    void stopPreview();

    void setPreviewDisplay(Object surfaceHolder);

    CameraSettings getFrameListener();

    PreviewListener getStateListener();

    void setZoom(float newZoom);

    /**
     * No operator call should follow release.
     */
    void release();
}
