/*
 * Defines a preview source that accepts a FrameCallback and can be started and stopped.
 */
package com.webank.mbank.wecamera.preview;

public interface PreviewListener {

    void setFrameCallback(FrameCallback callback);

    void start();

    void stop();
}
