/*
 * Selects a fixed target value when it appears among the candidates, comparing with target.equals.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;

import java.util.List;

public class ValueSelector<T> implements CameraSelector<T> {
    private T target;

    public ValueSelector(T target) {
        this.target = target;
        // A null target throws here, so select can call equals on it without its own null check.
        if (target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    @Override
    public T select(List<T> candidates, CameraSession session) {
        if (candidates == null || candidates.size() == 0){
            return null;
        }

        for (T candidate : candidates) {
            if (target.equals(candidate)) {
                // Returns the stored target rather than the matching list element; for value types
                // such as CameraSize these can be distinct but equal objects.
                return target;
            }
        }

        return null;
    }
}
