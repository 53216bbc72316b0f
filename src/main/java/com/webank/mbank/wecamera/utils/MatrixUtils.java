package com.webank.mbank.wecamera.utils;

import android.graphics.Matrix;

/**
 * It helps you create proper {@link Matrix} for transforming screen touching actions to camera focus areas.
 */
public class MatrixUtils {
    public static final MatrixUtils instance = new MatrixUtils();

    /**
     * Maps focus-area coordinates to preview pixels; post calls apply in order, so mirroring
     * happens before rotation.
     */
    public static Matrix createFocusMatrix(int previewWidth, int previewHeight,
                                                   boolean isFrontMirror,
                                                   int displayOrientation) {
        final Matrix matrix = new Matrix();
        // Mirroring flips x only, before rotation, so the flip follows the sensor axis.
        matrix.postScale(isFrontMirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        // After this scale, 1000 becomes previewWidth/2 and -1000 becomes -previewWidth/2.
        matrix.postScale(previewWidth / 2000f, previewHeight / 2000f);
        // Shifts the origin to the top-left, so -1000..1000 ends up as 0..previewWidth.
        matrix.postTranslate(previewWidth / 2f, previewHeight / 2f);
        return matrix;
    }
}
