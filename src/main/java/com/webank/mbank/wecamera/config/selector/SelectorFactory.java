/*
 * Builds selectors: fromValue wraps a target in a ValueSelector, the flash shortcuts pass
 * Camera.Parameters flash mode constants to it, and prioritized chains selectors into a
 * PrioritySelector.
 */
package com.webank.mbank.wecamera.config.selector;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.CameraSelector;

@SuppressWarnings("unchecked")
public class SelectorFactory {

    public static CameraSelector<String> off() {
        return fromValue(Camera.Parameters.FLASH_MODE_OFF);
    }

    public static CameraSelector<String> fromValue(String targetValue) {
        return new ValueSelector<>(targetValue);
    }

    /**
     * Varargs arrive as an array, so a call with no arguments makes PrioritySelector throw
     * IllegalArgumentException.
     */
    public static <T> CameraSelector<T> prioritized(CameraSelector<T>... selectors) {
        return new PrioritySelector<>(selectors);
    }
    public static CameraSelector<String> auto() {
        return fromValue(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static CameraSelector<String> torch() {
        return fromValue(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static CameraSelector<String> redEye() {
        return fromValue(Camera.Parameters.FLASH_MODE_RED_EYE);
    }
}
