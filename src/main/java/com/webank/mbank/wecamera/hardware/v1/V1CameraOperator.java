/*
 * openCamera finds and opens the device and builds a session holding its sorted preview sizes.
 * buildConfig picks settings with the builder's selectors, applies them, then applies the plugins,
 * and getStateListener hooks up frame delivery. All of these share the camera field and the
 * settings object: openCamera writes facing and rotation, buildConfig writes preview size and
 * format, and every frame is stamped from them. Device failures in openCamera, buildConfig and
 * setPreviewDisplay are caught and reported through CameraErrorHandler with a code.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraConfigBuilder;
import com.webank.mbank.wecamera.config.CameraConfigOption;
import com.webank.mbank.wecamera.config.CameraConfigPolicy;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.ConfigParams;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;
import com.webank.mbank.wecamera.config.size.CameraSizes;
import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.log.LogConfig;
import com.webank.mbank.wecamera.preview.CameraSettings;
import com.webank.mbank.wecamera.preview.FrameCallback;
import com.webank.mbank.wecamera.preview.PreviewFrame;
import com.webank.mbank.wecamera.preview.PreviewListener;

import java.util.List;

/**
 * Drives a camera through the android.hardware.Camera API.
 */
public class V1CameraOperator implements CameraOperator {

    private static final String TAG = "V1CameraOperator";

    private V1CameraSession session;
    private Camera camera;
    private V1PreviewOperator previewOperator;
    /**
     * Returned by getFrameListener and read for every frame, so frames carry whatever openCamera
     * and buildConfig last wrote into it.
     */
    private final CameraSettings settings = new CameraSettings();
    /**
     * Held on the operator rather than on a listener, so every listener from getStateListener
     * shares the last callback set.
     */
    private FrameCallback frameCallback;

    /**
     * Opens the first camera with the facing.
     */
    @Override
    public CameraSession openCamera(CameraFacing facing) {
        // Any facing other than FRONT maps to the back camera.
        int wanted = facing == CameraFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            int count = Camera.getNumberOfCameras();
            // Opens the first id with the wanted facing; later matches are never tried.
            for (int id = 0; id < count; id++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(id, info);
                if (info.facing != wanted) {
                    continue;
                }
                // Camera.open throws RuntimeException when the device cannot be connected, for
                // example when another app holds it, and that lands in the catch as code 1.
                camera = Camera.open(id);
                previewOperator = new V1PreviewOperator(camera);
                // The sorted sizes go into ConfigParams, whose getPreviewFormat is the candidate
                // list that buildConfig hands to the preview size selector.
                List<CameraSize> sizes = CameraSizes.sortSizesDescending(camera.getParameters().getSupportedPreviewSizes());
                session = new V1CameraSession().setCamera(camera).setCameraInfo(info).setFacing(facing)
                        .setOrientation(info.orientation).setCameraId(id).setConfig(new ConfigParams(sizes));
                settings.setFacing(facing).setRotation(info.orientation);
                return session;
            }
            // Reached only when no id matched: code 11 is reported and null is returned.
            CameraErrorHandler.handle(CameraException.ofDevice(11, "no camera facing " + facing, null));
        } catch (RuntimeException e) {
            CameraErrorHandler.handle(CameraException.ofDevice(1, "open camera failed", e));
        }
        return null;
    }

    private static <T> T pick(CameraSelector<T> selector, List<T> candidates, CameraSession session) {
        // A missing selector, or a null candidate list, which the camera API returns for
        // unsupported features such as flash, yields null, and the caller then keeps the current
        // setting.
        return selector != null && candidates != null ? selector.select(candidates, session) : null;
    }

    /**
     * Picks each setting with its selector from what the camera supports, then applies the
     * plugins.
     */
    @Override
    public CameraConfig buildConfig(CameraConfigBuilder builder) {
        CameraConfig config = new CameraConfig();
        // Before a successful openCamera, the returned config has no preview size.
        if (camera == null) {
            return config;
        }
        Camera.Parameters parameters = camera.getParameters();
        CameraSize previewSize = pick(builder.getPreviewSizeSelector(), session.getConfig().getPreviewFormat(), session);
        if (previewSize == null) {
            // With no selector or no match, for example PreviewSizeSelector finding no 640x480,
            // the camera's current size is used.
            previewSize = CameraSizes.toSize(parameters.getPreviewSize());
        }
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        String focusMode = pick(builder.getFocusModeSelector(), parameters.getSupportedFocusModes(), session);
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }
        String flashMode = pick(builder.getFlashModeSelector(), parameters.getSupportedFlashModes(), session);
        if (flashMode != null) {
            parameters.setFlashMode(flashMode);
        }
        IntRange fps = pick(builder.getFpsRangeSelector(), CameraSizes.toFpsRanges(parameters.getSupportedPreviewFpsRange()), session);
        if (fps != null) {
            parameters.setPreviewFpsRange(fps.getMin(), fps.getMax());
        }
        // All picks go to the device in one call. If it refuses, code 22 is reported and
        // configuration still goes on to the plugins.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            CameraErrorHandler.handle(CameraException.ofDevice(22, "set camera config failed", e));
        }
        applyOptions(builder.getPlugins());
        // Reads the parameters back after the plugins, so settings and the returned config hold
        // what the device uses, not what was requested.
        Camera.Parameters applied = camera.getParameters();
        CameraSize size = CameraSizes.toSize(applied.getPreviewSize());
        settings.setPreviewSize(size).setPreviewFormat(applied.getPreviewFormat());
        return config.setPreviewSize(size);
    }

    /**
     * Applies the parameter options one by one, each rolled back on its own if refused.
     */
    public void applyOptions(List<CameraConfigOption> options) {
        if (session == null) {
            return;
        }
        V1ParameterOperator parameterOperator = new V1ParameterOperator();
        // Only ParameterApplier options are used and other option types are skipped. Nothing
        // happens before a session is opened.
        for (CameraConfigOption option : options) {
            if (option instanceof ParameterApplier) {
                parameterOperator.addApplier((ParameterApplier) option);
            }
        }
        parameterOperator.applyConfig(session);
    }

    @Override
    public void setOption(CameraConfigPolicy policy, int option) {
        // Only logs the option; no device setting changes.
        LogConfig.debug(TAG, "setOption " + option);
    }

    @Override
    public void startPreview() {
        // Both preview calls do nothing until openCamera has created the preview operator.
        if (previewOperator != null) {
            previewOperator.startPreview();
        }
    }

    @Override
    public void stopPreview() {
        if (previewOperator != null) {
            previewOperator.stopPreview();
        }
    }

    /**
     * Takes a SurfaceHolder or a SurfaceTexture.
     */
    @Override
    public void setPreviewDisplay(Object surfaceHolder) {
        if (camera == null) {
            return;
        }
        // Any other object, null included, is ignored, and a device failure is reported as code 3.
        try {
            if (surfaceHolder instanceof SurfaceHolder) {
                camera.setPreviewDisplay((SurfaceHolder) surfaceHolder);
            } else if (surfaceHolder instanceof SurfaceTexture) {
                camera.setPreviewTexture((SurfaceTexture) surfaceHolder);
            }
        } catch (Exception e) {
            CameraErrorHandler.handle(CameraException.ofDevice(3, "set preview display failed", e));
        }
    }

    /**
     * The settings the camera previews with.
     */
    @Override
    public CameraSettings getFrameListener() {
        return settings;
    }

    /**
     * Starts and stops handing preview frames to the frame callback.
     */
    @Override
    public PreviewListener getStateListener() {
        // Each call returns a new listener, but all of them act on the same camera and the shared
        // frameCallback. Call setFrameCallback before start.
        return new PreviewListener() {
            @Override
            public void setFrameCallback(FrameCallback callback) {
                frameCallback = callback;
            }

            @Override
            public void start() {
                if (camera == null || frameCallback == null) {
                    return;
                }
                camera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera cam) {
                        // Each frame is wrapped with the shared settings as they are at delivery
                        // time, so it carries the size and format that buildConfig read back.
                        frameCallback.onFrame(new PreviewFrame(settings.getPreviewSize(), data, settings.getRotation(),
                                settings.getPreviewFormat(), settings.getFacing()));
                    }
                });
            }

            @Override
            public void stop() {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                }
            }
        };
    }

    @Override
    public void setZoom(float newZoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // newZoom is a share of the device maximum, truncated: 0.5 with a maximum of 60 sets
            // zoom step 30.
            parameters.setZoom((int) (newZoom * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            // The frame callback is cleared before the release. Nulling camera makes buildConfig,
            // setPreviewDisplay, setZoom and the listeners skip the device.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }
}
