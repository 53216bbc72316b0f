/*
 * Collects selectors and options through chained setters that each return this.
 * V1CameraOperator.buildConfig reads them back through the getters and runs each selector against
 * the camera's supported values. A selector left null keeps the camera's current value for that
 * setting, and for the preview size the camera's current size is used.
 */
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectors and options a camera is opened with, under the names WeCameraBuilder gives them.
 * What each picks: previewSizeSelector the preview size, focusModeSelector the focus mode,
 * flashModeSelector the flash mode, fpsRangeSelector the preview fps range; exposureSelector
 * and focusSelector the picture size.
 */
public class CameraConfigBuilder {

    /**
     * These fields are package-private, so code in this package reads them directly. Only four
     * selectors and the plugin list have getters.
     */
    CameraSelector<CameraSize> previewSizeSelector;
    CameraSelector<CameraSize> exposureSelector;
    CameraSelector<CameraSize> focusSelector;
    CameraSelector<String> flashModeSelector;
    CameraSelector<String> focusModeSelector;
    CameraSelector<IntRange> fpsRangeSelector;
    float zoom;
    /**
     * Starts empty, so a builder without plugins applies no options.
     */
    List<CameraConfigOption> plugins = new ArrayList<>();
    CameraConfigPolicy configPolicy;

    public CameraConfigBuilder setPreviewSizeSelector(CameraSelector<CameraSize> selector) {
        previewSizeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setExposureSelector(CameraSelector<CameraSize> selector) {
        exposureSelector = selector;
        return this;
    }

    public CameraConfigBuilder setFocusSelector(CameraSelector<CameraSize> selector) {
        focusSelector = selector;
        return this;
    }

    public CameraConfigBuilder setFlashModeSelector(CameraSelector<String> selector) {
        flashModeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setFocusModeSelector(CameraSelector<String> selector) {
        focusModeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setFpsRangeSelector(CameraSelector<IntRange> selector) {
        fpsRangeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * The list is kept by reference, so later changes by the caller show up when buildConfig
     * applies it. Null becomes an empty list, so applyOptions can loop without a check.
     */
    public CameraConfigBuilder setPlugins(List<CameraConfigOption> plugins) {
        this.plugins = plugins != null ? plugins : new ArrayList<CameraConfigOption>();
        return this;
    }

    public CameraConfigBuilder setConfigPolicy(CameraConfigPolicy policy) {
        configPolicy = policy;
        return this;
    }

    public CameraSelector<CameraSize> getPreviewSizeSelector() {
        return previewSizeSelector;
    }

    public CameraSelector<String> getFlashModeSelector() {
        return flashModeSelector;
    }

    public CameraSelector<String> getFocusModeSelector() {
        return focusModeSelector;
    }

    public CameraSelector<IntRange> getFpsRangeSelector() {
        return fpsRangeSelector;
    }

    public List<CameraConfigOption> getPlugins() {
        return plugins;
    }
}
