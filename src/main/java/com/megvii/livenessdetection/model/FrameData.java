package com.megvii.livenessdetection.model;

import android.graphics.RectF;

/**
 * What the detector found in one frame: the face rectangle, in frame coordinates.
 */
public class FrameData {
    public RectF rect;

    public FrameData(RectF rect) {
        this.rect = rect;
    }
}
