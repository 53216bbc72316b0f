/*
 * Bundles one preview frame: its size, raw bytes, format, rotation and facing. Only size and data
 * have getters.
 */
package com.webank.mbank.wecamera.preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraSize;

public class PreviewFrame {
    private CameraSize size;
    private byte[] data;
    private int format;
    private int rotation;
    private CameraFacing facing;

    /**
     * The constructor takes rotation before format, and the byte array is stored as passed without
     * copying.
     */
    public PreviewFrame(CameraSize size, byte[] data,
                        int rotation, int format, CameraFacing facing) {
        this.size = size;
        this.data = data;
        this.format = format;
        this.rotation = rotation;
        this.facing = facing;
    }

    public CameraSize getSize() {
        return size;
    }

    public byte[] getData() {
        return data;
    }
}
