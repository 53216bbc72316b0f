package com.webank.mbank.wecamera.image.process;

import com.webank.mbank.wecamera.preview.PreviewFrame;

/**
 * Works on each preview frame before it is handed on.
 */
public interface ImageProcessor {
    PreviewFrame process(PreviewFrame frame);
}
