/*
 * Scales a source size into a container while keeping its aspect ratio. scaleToFit makes the
 * result fit inside the container, and scaleToCrop makes it cover the container. Both first match
 * the container width, then switch to matching the height when the first result breaks their rule.
 */
package com.webank.mbank.wecamera.util;

import com.webank.mbank.wecamera.config.feature.CameraSize;

public class SizeScaler {

    public static final CameraSize scaleToFit(CameraSize src, CameraSize container) {

        //step 1 scale width
        int scaleToWidth = container.width;

        // Fit example: 1920x1080 into 1080x1080 gives a factor of about 1.778 and a truncated
        // height of 607, which fits, so the result is 1080x607.
        float scaleFactor = (float) src.width / scaleToWidth;

        int scaleToHeight = (int) (src.height / scaleFactor);

        if (scaleToHeight <= container.height) {
            return new CameraSize(scaleToWidth, scaleToHeight);
        }

        //step 2 scale height
        int adjustScaleHeight = container.height;
        // Rescales from the width-matched result; for example, 1080x1920 into 1080x1080 first
        // gives 1080x1920, then a factor of about 1.778 and a width of 607, so 607x1080.
        float adjustScaleFactor = (float) scaleToHeight / adjustScaleHeight;
        int adjustScaleWidth = (int) (scaleToWidth / adjustScaleFactor);

        return new CameraSize(adjustScaleWidth, adjustScaleHeight);
    }

    public static final CameraSize scaleToCrop(CameraSize src, CameraSize container) {
        //step 1 scale width
        int scaleToWidth = container.width;

        float scaleFactor = (float) src.width / scaleToWidth;

        int scaleToHeight = (int) (src.height / scaleFactor);

        // Crop example: 1920x1080 into 1080x1080 gives height 607, which is below 1080, so step 2
        // runs with a factor of about 0.562 and truncates the width to 1921. The truncated height
        // makes this one more than 1920.
        if (scaleToHeight >= container.height) {
            return new CameraSize(scaleToWidth, scaleToHeight);
        }

        //step 2 scale height
        int adjustScaleHeight = container.height;
        float adjustScaleFactor = (float) scaleToHeight / adjustScaleHeight;
        int adjustScaleWidth = (int) (scaleToWidth / adjustScaleFactor);

        return new CameraSize(adjustScaleWidth, adjustScaleHeight);
    }
}
