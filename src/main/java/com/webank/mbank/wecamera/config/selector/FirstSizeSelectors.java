/*
 * Returns a new FirstSizeSelector on each call to first(), typed as a CameraSelector of
 * CameraSize.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;

@SuppressWarnings("unchecked")
public class FirstSizeSelectors {

    public static CameraSelector<CameraSize> first() {
        return new FirstSizeSelector();
    }
}
