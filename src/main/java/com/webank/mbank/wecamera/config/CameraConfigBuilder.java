package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectors and options a camera is opened with, under the names WeCameraBuilder gives them.
 * What each picks: flashSelector the preview size, previewSizeSelector the focus mode,
 * focusModeSelector the flash mode, pictureSizeSelector the preview fps range; exposureSelector
 * and focusSelector the picture size.
 */
public class CameraConfigBuilder {

    CameraSelector<CameraSize> flashSelector;
    CameraSelector<CameraSize> exposureSelector;
    CameraSelector<CameraSize> focusSelector;
    CameraSelector<String> focusModeSelector;
    CameraSelector<String> previewSizeSelector;
    CameraSelector<IntRange> pictureSizeSelector;
    float zoom;
    List<CameraConfigOption> plugins = new ArrayList<>();
    CameraConfigPolicy configPolicy;

    public CameraConfigBuilder setFlashSelector(CameraSelector<CameraSize> selector) {
        flashSelector = selector;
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

    public CameraConfigBuilder setFocusModeSelector(CameraSelector<String> selector) {
        focusModeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setPreviewSizeSelector(CameraSelector<String> selector) {
        previewSizeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setPictureSizeSelector(CameraSelector<IntRange> selector) {
        pictureSizeSelector = selector;
        return this;
    }

    public CameraConfigBuilder setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraConfigBuilder setPlugins(List<CameraConfigOption> plugins) {
        this.plugins = plugins != null ? plugins : new ArrayList<CameraConfigOption>();
        return this;
    }

    public CameraConfigBuilder setConfigPolicy(CameraConfigPolicy policy) {
        configPolicy = policy;
        return this;
    }

    public CameraSelector<CameraSize> getFlashSelector() {
        return flashSelector;
    }

    public CameraSelector<String> getFocusModeSelector() {
        return focusModeSelector;
    }

    public CameraSelector<String> getPreviewSizeSelector() {
        return previewSizeSelector;
    }

    public CameraSelector<IntRange> getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    public List<CameraConfigOption> getPlugins() {
        return plugins;
    }
}
