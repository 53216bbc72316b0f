/*
 * Supplies the default operator factory, a new V1CameraFactory on every call.
 */
package com.webank.mbank.wecamera.hardware;

import com.webank.mbank.wecamera.hardware.v1.V1CameraFactory;

public class CameraFactory {

    public static OperatorFactory createDefaultFactory() {
        return new V1CameraFactory();
    }
}
