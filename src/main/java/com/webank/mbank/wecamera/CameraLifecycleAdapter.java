/*
 * Provides an empty body for each of the six CameraLifecycleCallback events, so a listener can
 * extend this class and override only the events it needs. Any event it does not override is
 * received and ignored.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.preview.CameraSettings;
import com.webank.mbank.wecamera.view.PreviewDisplay;

public abstract class CameraLifecycleAdapter implements CameraLifecycleCallback{

    @Override
    public void onCameraReady(CameraOperator cameraOperator) {

    }

    @Override
    public void onPreviewViewAttached(PreviewDisplay previewDisplay, CameraConfig cameraConfig, CameraSettings cameraSettings, CameraSession session) {

    }

    @Override
    public void onPreviewStarted(CameraSettings cameraSettings, CameraSession session, CameraConfig cameraConfig) {

    }

    @Override
    public void onCameraOpened(CameraOperator cameraOperator, CameraSession session, CameraConfig cameraConfig) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCameraRelease(CameraOperator cameraOperator) {

    }
}
