/*
 * Selector whose select always returns null, so inside a PrioritySelector chain it is passed over;
 * NONE is a shared raw-typed instance.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;

import java.util.List;

/**
 * Give up select anyone.
 */
public class NoneSelector<T> implements CameraSelector<T> {

    public static NoneSelector NONE = new NoneSelector();

    @Override
    public T select(List<T> candidates, CameraSession session) {
        return null;
    }
}
