/*
 * Operator factory that returns a new V1CameraOperator each time one is requested and keeps no
 * state between calls.
 */
package com.webank.mbank.wecamera.hardware.v1;

import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.OperatorFactory;

public class V1CameraFactory implements OperatorFactory {
    @Override
    public CameraOperator createOperator() {
        return new V1CameraOperator();
    }
}
