package com.webank.facelight.ui.camera;

import android.content.Context;
import android.hardware.Camera;

import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.hardware.CameraSession;

import java.util.List;

/**
 * Picks the focus mode for a face close to the front camera: continuous picture focus when the
 * camera has it, else nothing (the next selector picks).
 */
public class FocusModeSelector implements CameraSelector<String> {

    private final Context context;

    public FocusModeSelector(Context context) {
        this.context = context;
    }

    @Override
    public String select(List<String> candidates, CameraSession session) {
        if (candidates != null && candidates.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        }
        return null;
    }
}
