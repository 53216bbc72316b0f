/*
 * Each factory method wraps one fixed focus mode in a selector through SelectorFactory.fromValue.
 * defaultSelector chains the three with prioritized, in the order continuous video, auto, fixed.
 */
package com.webank.mbank.wecamera.config.selector;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.CameraSelector;

/**
 * The focus modes tried in turn (WeCameraBuilder's focusModeSelector):
 * continuous for video, then auto, then fixed.
 */
public class FocusModeSelectors {

    public static CameraSelector<String> preferred() {
        return SelectorFactory.fromValue(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    public static CameraSelector<String> secondary() {
        return SelectorFactory.fromValue(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static CameraSelector<String> fallback() {
        return SelectorFactory.fromValue(Camera.Parameters.FOCUS_MODE_FIXED);
    }

    /**
     * Silences the unchecked warning raised by passing generic selectors together as varargs.
     */
    @SuppressWarnings("unchecked")
    public static CameraSelector<String> defaultSelector() {
        return SelectorFactory.prioritized(preferred(), secondary(), fallback());
    }
}
