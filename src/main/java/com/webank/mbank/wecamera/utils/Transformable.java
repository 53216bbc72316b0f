package com.webank.mbank.wecamera.utils;

/**
 * A Transformable entity can do copy operation as follows.
 * Copy method should return {@link Transformable}
 */
public interface Transformable {
    /**
     * Implementations return a Transformable; callers cast back to the concrete type.
     */
    Transformable copy();
}
