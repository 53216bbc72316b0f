package com.webank.mbank.wecamera.hardware;

/**
 * Factory of {@link CameraOperator}
 */
public interface OperatorFactory {
    /**
     * Each call yields a new operator, so no camera state is shared.
     */
    CameraOperator createOperator();
}
