/*
 * Converts platform Camera.Size objects and fps arrays into CameraSize and IntRange values, and
 * builds a CameraSize list sorted largest area first. toSize returns null for null input. Both
 * list methods return an empty list for null input and otherwise build a new list.
 */
package com.webank.mbank.wecamera.config.size;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraSizes {

    /**
     * @param platformSize platform api size
     * @return wecamera camera size
     */
    public static CameraSize toSize(Camera.Size platformSize) {
        if (platformSize == null) {
            return null;
        }

        return new CameraSize(platformSize.width, platformSize.height);
    }
    
    public static List<IntRange> toFpsRanges(List<int[]> supportedPreviewFpsRanges) {
        if (supportedPreviewFpsRanges == null) {
            // Collections.emptyList is immutable, unlike the ArrayList returned for non-null
            // input, so callers must not add to the result in that case.
            return Collections.emptyList();
        }

        List<IntRange> intRanges = new ArrayList<>();

        for (int[] fpsRange : supportedPreviewFpsRanges) {
            // Arrays with fewer than two entries are skipped; only the first two entries are read,
            // as min then max.
            if (fpsRange == null || fpsRange.length < 2) {
                continue;
            }
            intRanges.add(new IntRange(fpsRange[0], fpsRange[1]));
        }

        return intRanges;
    }

    public static List<CameraSize> sortSizesDescending(List<Camera.Size> list) {
        List<CameraSize> result = new ArrayList<>();

        // Null entries are dropped so the sort below never sees a null.
        if (list!= null && list.size() > 0) {
            for (Camera.Size size : list) {
                if (size != null) {
                    result.add(toSize(size));
                }
            }
        }

        // Subtracting areas puts larger areas first; for example, 1920x1080 (2073600) comes before
        // 1280x720 (921600). Equal areas keep their input order because Collections.sort is
        // stable.
        Collections.sort(result,
                (CameraSize first, CameraSize second) -> second.area() - first.area());

        return result;
    }
}
