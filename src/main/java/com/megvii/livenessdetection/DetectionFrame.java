/*
 * Abstract camera frame for liveness detection: subclasses supply size, rotation and cropping,
 * while this base holds optional FrameData and a FrameType tag that starts as NONE and can be
 * changed through setFrameType.
 */
package com.megvii.livenessdetection;

import android.graphics.Rect;
import android.graphics.RectF;

import com.megvii.livenessdetection.model.FrameData;

public abstract class DetectionFrame {
    protected FrameData frameData;
	private DetectionFrame.FrameType frameType;

    public DetectionFrame() {
		this.frameType = DetectionFrame.FrameType.NONE;
    }

    public abstract int getWidth();

	public void setFrameType(DetectionFrame.FrameType type) {
		this.frameType = type;
	}

    public abstract byte[] cropFrame(Rect cropRect, boolean mirrored, int targetWidth, int targetHeight, boolean rotate, boolean encode, int quality);

    public abstract int getHeight();

    public FrameData getFrameData() {
		return this.frameData;
    }

    public abstract int getRotation();

    @Deprecated
    public RectF getFrameRect() {
		// Returns null when no frame data is attached, and otherwise the rectangle stored in that
		// data.
		return this.frameData == null?null:this.frameData.rect;
    }

    public boolean hasFrameData() {
		return this.frameData != null;
    }

	public static enum FrameType {
		NONE,
		WAITINGNORMAL;

		private FrameType() {
		}
	}
}
