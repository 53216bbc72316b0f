/*
 * Picks a preview size by handing the candidates, a stored target size, the raw display rotation
 * constant and the session orientation to CameraUtils.findBestPreviewSize. It then wraps the
 * returned Point in a CameraSize.
 */
package com.webank.mbank.wecamera.config.selector;

import android.content.Context;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.util.CameraUtils;

import java.util.List;

public class BestPreviewSizeSelector implements CameraSelector<CameraSize> {

    private Context context;
    private CameraSize previewSize;

    public BestPreviewSizeSelector(Context context) {
        this.context = context;
    }

    public CameraSize selectBestSize(List<CameraSize> candidates, CameraSession session) {
        // This is the raw Surface rotation constant rather than degrees, and it is passed as the
        // screen orientation argument.
        int displayOrientation = CameraUtils.getDisplayOrientation(context);

        // A null Point from findBestPreviewSize reaches the CameraSize(Point) constructor, which
        // then produces a 0x0 size instead of null.
        return new CameraSize(CameraUtils.findBestPreviewSize(candidates,previewSize,displayOrientation,session.getOrientation()));
    }

    @Override
    public CameraSize select(List<CameraSize> candidates, CameraSession session) {
        return selectBestSize(candidates, session);
    }
}
