/*
 * Wraps one CameraOperator made by the factory. start runs these steps in order: open, configure,
 * attach the display, start the preview and start frame delivery, with the dispatcher told after
 * each stage. updateConfig applies options to the running camera, stop halts frames and the
 * preview, and release frees the device. Until start has set the operator, the other methods leave
 * the device alone.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraConfigBuilder;
import com.webank.mbank.wecamera.config.CameraConfigUpdater;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.hardware.OperatorFactory;
import com.webank.mbank.wecamera.hardware.v1.V1CameraOperator;
import com.webank.mbank.wecamera.image.process.ImageProcessor;
import com.webank.mbank.wecamera.log.LogConfig;
import com.webank.mbank.wecamera.preview.FrameCallback;
import com.webank.mbank.wecamera.preview.PreviewListener;
import com.webank.mbank.wecamera.view.PreviewDisplay;

/**
 * One camera: start opens it, configures it, shows its preview and hands on its frames; stop and
 * release end that. Lifecycle listeners hear each stage.
 */
public class WeCamera {

    private static final String TAG = "WeCamera";

    private final Context context;
    private final OperatorFactory operatorFactory;
    private final PreviewDisplay previewDisplay;
    private final CameraFacing facing;
    private final CameraConfigBuilder configBuilder;
    private final ScaleType scaleType;
    private final FrameCallback previewCallback;
    private final ImageProcessor imageProcessor;
    /**
     * Holds the constructor's callback plus any registered later, and relays each lifecycle stage
     * to them.
     */
    private final CameraLifecycleDispatcher dispatcher = new CameraLifecycleDispatcher();

    private CameraOperator operator;
    private CameraSession session;
    private PreviewListener previewListener;

    public WeCamera(Context context, OperatorFactory operatorFactory, PreviewDisplay previewDisplay, CameraFacing facing,
                    CameraConfigBuilder configBuilder, ScaleType scaleType, CameraLifecycleCallback lifecycleCallback,
                    FrameCallback previewCallback, ImageProcessor imageProcessor) {
        this.context = context;
        this.operatorFactory = operatorFactory;
        this.previewDisplay = previewDisplay;
        this.facing = facing;
        this.configBuilder = configBuilder;
        this.scaleType = scaleType;
        this.previewCallback = previewCallback;
        this.imageProcessor = imageProcessor;
        dispatcher.addCallback(lifecycleCallback);
    }

    public void registerCameraListener(CameraLifecycleCallback callback) {
        dispatcher.addCallback(callback);
    }

    public void unregisterCameraListener(CameraLifecycleCallback callback) {
        dispatcher.removeCallback(callback);
    }

    /**
     * Opens and configures the camera, attaches the preview and starts it. A failure is told to
     * the error callback and stops here.
     */
    public void start() {
        LogConfig.debug(TAG, "start");
        // A fresh operator is made on each start, so a start after release reopens the camera.
        operator = operatorFactory.createOperator();
        session = operator.openCamera(facing);
        // The V1 operator has already reported the failure through CameraErrorHandler. Returning
        // here means listeners hear no stage at all.
        if (session == null) {
            return;
        }
        // Configuration runs before the opened event, so listeners receive the preview size the
        // device actually applied.
        CameraConfig config = operator.buildConfig(configBuilder);
        dispatcher.onCameraOpened(operator, session, config);
        // Without a display, the preview starts with no surface attached and the attached event is
        // skipped.
        if (previewDisplay != null) {
            previewDisplay.attachPreview(operator);
            dispatcher.onPreviewViewAttached(previewDisplay, config, operator.getFrameListener(), session);
        }
        operator.startPreview();
        // The callback is set before start because the V1 listener's start returns early while no
        // callback is set.
        previewListener = operator.getStateListener();
        previewListener.setFrameCallback(previewCallback);
        previewListener.start();
        dispatcher.onPreviewStarted(operator.getFrameListener(), session, config);
        dispatcher.onCameraReady(operator);
    }

    /**
     * Applies the options to the open camera.
     */
    public void updateConfig(CameraConfigUpdater updater) {
        // Only the V1 operator applies options. For any other operator, or before start, the
        // update is dropped.
        if (operator instanceof V1CameraOperator) {
            ((V1CameraOperator) operator).applyOptions(updater.getOptions());
        }
    }

    public void stop() {
        LogConfig.debug(TAG, "stop");
        // Frame delivery is detached before the preview stops. onStop is dispatched even if start
        // never ran.
        if (previewListener != null) {
            previewListener.stop();
        }
        if (operator != null) {
            operator.stopPreview();
        }
        dispatcher.onStop();
    }

    public void release() {
        if (operator != null) {
            operator.release();
            // Listeners hear of the release after the device is freed. Clearing operator and
            // session keeps later stop and updateConfig calls off the device until the next start.
            dispatcher.onCameraRelease(operator);
            operator = null;
            session = null;
        }
    }
}
