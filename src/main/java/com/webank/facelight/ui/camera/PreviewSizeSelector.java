package com.webank.facelight.ui.camera;

import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.hardware.CameraSession;

import java.util.List;

/**
 * Picks the preview size the face check works on: 640x480, or 1280x720 where the server asked for
 * 720p; nothing when the camera has neither.
 */
public class PreviewSizeSelector implements CameraSelector<CameraSize> {

    @Override
    public CameraSize select(List<CameraSize> candidates, CameraSession session) {
        CameraSize wanted = FaceVerifyConfig.getInstance().isUse720P() ? new CameraSize(1280, 720) : new CameraSize(640, 480);
        return candidates != null && candidates.contains(wanted) ? wanted : null;
    }
}
