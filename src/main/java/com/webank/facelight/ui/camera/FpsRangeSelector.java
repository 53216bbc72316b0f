package com.webank.facelight.ui.camera;

import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.IntRange;
import com.webank.mbank.wecamera.hardware.CameraSession;

import java.util.List;

/**
 * Picks the preview frame rate range (WeCameraBuilder's fpsRangeSelector): one that holds 30
 * fps steadily, else nothing.
 */
public class FpsRangeSelector implements CameraSelector<IntRange> {

    @Override
    public IntRange select(List<IntRange> candidates, CameraSession session) {
        if (candidates == null) {
            return null;
        }
        for (IntRange range : candidates) {
            if (range.getMin() == 30000 && range.getMax() == 30000) {
                return range;
            }
        }
        return null;
    }
}
