package com.webank.mbank.wecamera.config;

/**
 * A rule the operator follows when it applies an option (see CameraOperator.setOption).
 */
public interface CameraConfigPolicy {
}
