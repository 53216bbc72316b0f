/*
 * Works out display rotation and chooses camera sizes. Rotation helpers read the default display
 * and turn Surface constants into degrees, and computeDisplayOrientation combines these with
 * camera facing and sensor orientation. Two size searches filter candidate lists.
 * findBestPreviewSize filters by minimum area and loose aspect ratio, then prefers an exact match,
 * then the first survivor. chooseClosestSize caps sizes by area and picks the nearest height,
 * first with a matching ratio and then with any ratio.
 */
package com.webank.mbank.wecamera.util;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraSize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraUtils {

    /**
     * Unknown values fall through to 0; for example, Surface.ROTATION_90 gives 90.
     */
    public static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }

        return 0;
    }

    /**
     * Casts the WINDOW_SERVICE system service to WindowManager and reads its default display.
     */
    private static Display getDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }



    /**
     * @return display rotation in degrees
     */
    public static int getDisplayRotation(Context context) {
        // Display.getOrientation yields a Surface rotation constant, which is then turned into
        // degrees.
        int displayRotation = getDefaultDisplay(context).getOrientation();

       return rotationToDegrees(displayRotation);
    }

    /**
     * For the back camera the result is (sensor - display + 360) % 360; for example, sensor 90
     * with display 270 gives 180. For the front camera the sum mod 360 is taken and then mirrored
     * as (360 - x) % 360; for example, sensor 270 with display 0 gives 270, then 90.
     */
    public static int computeDisplayOrientation(CameraFacing facing, int displayRotation, int sensorOrientation) {
        int displayOrientation = 0;

        if (facing == CameraFacing.FRONT) {
            displayOrientation = (sensorOrientation + displayRotation) % 360;
            displayOrientation = (360 - displayOrientation) % 360;  // compensate the mirror
        } else {  // back-facing
            displayOrientation = (sensorOrientation - displayRotation + 360) % 360;
        }

        return displayOrientation;
    }

    public static Point findBestPreviewSize(List<CameraSize> sizes,
            CameraSize targetSize, int screenOrientation, int displayOrientation) {

        // Null gives null; an empty list passes through every step and also ends at null.
        if (sizes == null) {
            return null;
        }

        // Works on a copy, so removing filtered entries leaves the caller's list unchanged.
        List<CameraSize> prioritySizes = new ArrayList<>(sizes);


        // When the two values differ modulo 180, each size's width and height are swapped before
        // it is compared with the target.
        boolean exchange = (screenOrientation % 180) != displayOrientation % 180;// tablet compat x * 180 portrait compat x landscape

        // For example, a 1920x1080 target gives a ratio of about 1.778.
        double targetRatio = (double) targetSize.getWidth() / (double) targetSize.getHeight();

        // 过滤slop size
        Iterator<CameraSize> ite = prioritySizes.iterator();

        while (ite.hasNext()) {
            CameraSize size = ite.next();
            final int w = size.width;
            final int h = size.height;

            //  过滤480P
            if (w * h < 320 * 480) {
                // Sizes below 320*480 = 153600 pixels are dropped; 480x320 stays because it is
                // equal, while 400x300 (120000) goes.
                ite.remove();
                continue;
            }

            // 保持display ratio和preview ratio一致. 这样旋转下面的手机，预览的尺寸相对正确比例
            double maybeFlippedWidth = exchange ? h : w;
            // With exchange set, a 1080x1920 size is compared as 1920x1080.
            double maybeFlippedHeight = exchange ? w : h;

            double aspectRatio = maybeFlippedWidth / maybeFlippedHeight;

            double distortion = Math.abs(aspectRatio - targetRatio);
            // Against a 1.778 target, 800x480 (1.667, diff 0.111) passes, but 1280x800 (1.6, diff
            // 0.178) is removed.
            if (distortion > .16) {
                ite.remove();
                continue;
            }

            // 优先尺寸等于界面尺寸
            if (maybeFlippedWidth == targetSize.getWidth()
                    && maybeFlippedHeight == targetSize.getHeight()) {
                // An exact match returns at once with the unswapped dimensions, before later
                // entries are filtered.
                Point exactPoint = new Point(w, h);

                Log.d("CameraUtils", "found preview resolution exactly matching screen resolutions: " + exactPoint);

                return exactPoint;
            }
        }

        // If no exact match, use the first remaining suitable size.
        if (!prioritySizes.isEmpty()) {
            // Takes the first survivor in input order; it is the largest, as the log says, when
            // the sizes come sorted by area descending, as from CameraSizes.sortSizesDescending.
            CameraSize largestPreview = prioritySizes.get(0);
            Point largestSize = new Point(largestPreview.width, largestPreview.height);
            Log.d("CameraUtils", "using largest suitable preview resolution: " + largestSize);

            return largestSize;
        }

        // If nothing is suitable, fall back to 640x480 when it is supported
        if (prioritySizes.isEmpty()) {
            // Reached only when every size was filtered out; the original, unfiltered list is
            // searched for exactly 640x480.
            for (CameraSize size : sizes) {
                if (size.width == 640 && size.height == 480) {
                    return new Point(size.getWidth(), size.getHeight());
                }
            }
        }
        // Null when nothing survives the filters and 640x480 is not offered.
        return null;
    }

    /**
     * Picks the size closest in height to targetSize, preferring one with the same aspect ratio.
     * Sizes larger than maxSize are removed from the searched list.
     */
    public static CameraSize chooseClosestSize(List<CameraSize> supportPreviewSizeFormes,
            List<CameraSize> supportPreviewSizes, CameraSize maxSize, CameraSize targetSize) {
        // targetSize and maxSize must be non-null; the target height drives the closeness measure.
        int targetHeight = targetSize.getHeight();
        // A tolerance of 0.001 in effect requires the same ratio; for example, 1280x720 and
        // 1920x1080 both give 1.7778.
        final double MAX_ASPECT_DISTORTION = 0.001;
        double targetRatio = targetSize.getWidth() / (double) targetSize.getHeight();

        // With no format list, the candidate list itself becomes the searched list.
        if (supportPreviewSizeFormes == null) {
            supportPreviewSizeFormes = supportPreviewSizes;
        }
        // 过滤大于 maxSize 的尺寸
        Iterator<CameraSize> it = supportPreviewSizeFormes.iterator();
        // Removal happens in place on whichever list is searched, so that list must be mutable and
        // the caller sees it shrink.
        while (it.hasNext()) {
            CameraSize size = it.next();
            // Compares by area; for example, a 1920x1080 cap (2073600) drops 2560x1440 but keeps
            // 1440x1440, whose area is equal.
            if (size.area() > maxSize.area()) {
                it.remove();
            }
        }

        CameraSize optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        // A separate minimum lets the second pass start fresh after the first pass finds nothing.
        double minDiff_ = Double.MAX_VALUE;

        // Try to find an size match aspect ratio and size
        for (CameraSize size : supportPreviewSizeFormes) {
            double ratio = size.getWidth() / (double) size.getHeight();
            if (Math.abs(ratio - targetRatio) > MAX_ASPECT_DISTORTION) {
                continue;
            }
            // Take the preview size that is closest in height
            if (Math.abs(size.getHeight() - targetHeight) < minDiff && supportPreviewSizes.contains(size)) {
                // Strict less-than keeps the earlier of two equally close sizes, and contains
                // relies on CameraSize.equals, so only sizes also in the candidate list count. For
                // a 1280x720 target, 1280x720 (diff 0) beats 1920x1080 (diff 360).
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - targetHeight);
            }
        }

        if (optimalSize != null) {
            return optimalSize;
        }

        // 尺寸和比例逼近筛选
        // Cannot find the one match the aspect ratio.
        // Ignore the requirement.
        for (CameraSize size : supportPreviewSizeFormes) {
            // Take the size that is closest in height
            if (Math.abs(size.getHeight() - targetHeight) < minDiff_ && supportPreviewSizes.contains(size)) {
                // This pass ignores ratio; for a target height of 720, 1024x768 (diff 48) beats
                // 800x600 (diff 120).
                optimalSize = size;
                minDiff_ = Math.abs(size.getHeight() - targetHeight);
            }
        }

        // Null when no searched size is also a candidate.
        return optimalSize;
    }


    /**
     * @return raw display rotation constant
     */
    public static int getDisplayOrientation(Context context) {
        // Returns the raw Surface rotation constant, unlike getDisplayRotation, which converts it
        // to degrees.
        return getDefaultDisplay(context).getOrientation();
    }
}
