/*
 * Single-method callback that receives a PreviewFrame through onFrame.
 */
package com.webank.mbank.wecamera.preview;

public interface FrameCallback {
    void onFrame(PreviewFrame frame);
}
