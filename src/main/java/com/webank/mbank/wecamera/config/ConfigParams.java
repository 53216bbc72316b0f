package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;

import java.util.List;

/**
 * What the opened camera supports: its preview sizes (getPreviewFormat, as the selectors read
 * them) and the largest of them (getPreviewSize).
 */
public class ConfigParams {

    private final List<CameraSize> previewSizes;

    public ConfigParams(List<CameraSize> previewSizes) {
        this.previewSizes = previewSizes;
    }

    public List<CameraSize> getPreviewFormat() {
        return previewSizes;
    }

    public CameraSize getPreviewSize() {
        CameraSize largest = null;
        for (CameraSize size : previewSizes) {
            if (largest == null || size.area() > largest.area()) {
                largest = size;
            }
        }
        return largest;
    }
}
