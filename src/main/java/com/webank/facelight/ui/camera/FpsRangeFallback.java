/*
 * Scans the supported ranges once and keeps the one with the largest upper bound, and returns null
 * for a null or empty list.
 */
package com.webank.facelight.ui.camera;

import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.IntRange;
import com.webank.mbank.wecamera.hardware.CameraSession;

import java.util.List;

/**
 * The frame rate range taken when none holds 30 fps: the one reaching highest.
 */
public class FpsRangeFallback implements CameraSelector<IntRange> {

    @Override
    public IntRange select(List<IntRange> candidates, CameraSession session) {
        IntRange best = null;
        if (candidates != null) {
            for (IntRange range : candidates) {
                // The strict comparison keeps the earlier range on a tie: of [15000,30000]
                // followed by [30000,30000], the first stays chosen.
                if (best == null || range.getMax() > best.getMax()) {
                    best = range;
                }
            }
        }
        return best;
    }
}
