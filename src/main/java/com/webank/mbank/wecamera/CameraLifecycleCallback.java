/*
 * Lists the camera lifecycle events a listener receives: ready, opened, preview view attached,
 * preview started, stop and release. CameraLifecycleDispatcher fans each event out to many such
 * listeners, and CameraLifecycleAdapter supplies empty defaults.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.preview.CameraSettings;
import com.webank.mbank.wecamera.view.PreviewDisplay;

public interface CameraLifecycleCallback {

    void onCameraReady(CameraOperator cameraOperator);

    void onPreviewViewAttached(PreviewDisplay previewView,CameraConfig cameraConfig,CameraSettings cameraSettings,CameraSession session);

    void onPreviewStarted(CameraSettings cameraSettings, CameraSession session, CameraConfig cameraConfig);

    void onCameraOpened(CameraOperator cameraOperator, CameraSession session, CameraConfig cameraConfig);

    void onStop();

    void onCameraRelease(CameraOperator cameraOperator);
}
