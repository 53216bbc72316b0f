/*
 * Selects the first candidate as given, ignoring the session.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;

import java.util.List;

public class FirstSizeSelector implements CameraSelector<CameraSize> {

    /**
     * The caller's list order decides the result; a null or empty list gives null, which lets a
     * PrioritySelector move on to its next selector.
     */
    public CameraSize selectFirst(List<CameraSize> candidates, CameraSession session) {
        if (candidates != null && candidates.size() > 0) {
            return candidates.get(0);
        }

        return null;
    }

    @Override
    public CameraSize select(List<CameraSize> candidates, CameraSession session) {
        return selectFirst(candidates, session);
    }
}
