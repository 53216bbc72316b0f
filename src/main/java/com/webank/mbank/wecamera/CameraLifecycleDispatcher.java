/*
 * Fans each camera lifecycle event out to a list of registered listeners while itself acting as a
 * single CameraLifecycleCallback. Setup events reach listeners in registration order. Stop and
 * release go in reverse, so the first listener added is the last to tear down.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.preview.CameraSettings;
import com.webank.mbank.wecamera.view.PreviewDisplay;

import java.util.ArrayList;
import java.util.List;

public class CameraLifecycleDispatcher implements CameraLifecycleCallback {
    /**
     * Kept free of nulls and duplicates by addCallback; the order of addition sets the dispatch
     * order.
     */
    private List<CameraLifecycleCallback> callbacks = new ArrayList<CameraLifecycleCallback>();

    public CameraLifecycleDispatcher addCallback(CameraLifecycleCallback callback) {
        // contains uses equals, so adding an equal listener twice still yields one call per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // Returns this so registrations can be chained.
        return this;
    }

    @Override
    public void onCameraReady(CameraOperator cameraOperator) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onCameraReady(cameraOperator);
        }
    }

    @Override
    public void onCameraOpened(CameraOperator cameraOperator, CameraSession session, CameraConfig cameraConfig) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onCameraOpened(cameraOperator, session, cameraConfig);
        }
    }

    @Override
    public void onPreviewViewAttached(PreviewDisplay previewView, CameraConfig cameraConfig, CameraSettings cameraSettings, CameraSession session) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onPreviewViewAttached(previewView, cameraConfig, cameraSettings, session);
        }
    }

    @Override
    public void onPreviewStarted(CameraSettings cameraSettings, CameraSession session, CameraConfig cameraConfig) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onPreviewStarted(cameraSettings, session, cameraConfig);
        }
    }



    public CameraLifecycleDispatcher removeCallback(CameraLifecycleCallback callback) {
        // Removes the first equal listener if present; null or unknown listeners are ignored.
        if (callback != null && callbacks.contains(callback)) {
            callbacks.remove(callback);
        }

        return this;
    }

    @Override
    public void onStop() {
        // Example: with listeners A then B, onStop reaches B first and A last.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            callbacks.get(i).onStop();
        }
    }

    @Override
    public void onCameraRelease(CameraOperator cameraOperator) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            callbacks.get(i).onCameraRelease(cameraOperator);
        }
    }
}
