/*
 * Chains selectors in array order and returns the first non-null result, passing every selector
 * the same candidates and session.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;

import java.util.List;

public class PrioritySelector<T> implements CameraSelector<T> {

    private CameraSelector<T>[] selectors;


    public PrioritySelector(CameraSelector<T>[] selectors) {
        this.selectors = selectors;
        // The array is assigned before the check, but a null or empty array still throws, so
        // select always has at least one slot to try; null slots are skipped.
        if (selectors == null || selectors.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    @Override
    public T select(List<T> candidates, CameraSession session) {
        for (CameraSelector<T> selector : selectors) {
            if (selector == null) {
                continue;
            }

            T result = selector.select(candidates, session);

            if (result != null) {
                return result;
            }
        }

        // Reached when every slot is null or every selector returned null.
        return null;
    }
}
