/*
 * Picks a video size by matching a stored requested size against the session's preview formats
 * through CameraUtils.chooseClosestSize. When the camera orientation and the display rotation
 * differ modulo 180, it swaps that requested size's width and height first. If no size is found,
 * it falls back to 640x480.
 */
package com.webank.mbank.wecamera.config.selector;

import android.content.Context;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.util.CameraUtils;

import java.util.List;

public class BestPreviewSize4VideoSelector implements CameraSelector<CameraSize> {

    private Context context;
    private CameraSize previewSize;

    public BestPreviewSize4VideoSelector(Context context) {
        this.context = context;
    }

    public CameraSize selectBestVideoSize(List<CameraSize> candidates, CameraSession session) {

        // This list is searched by chooseClosestSize, which removes from it any entry larger in
        // area than the session's preview size.
        List<CameraSize> cameraSizes = session.getConfig().getPreviewFormat();

        int displayRotation = CameraUtils.getDisplayRotation(context);

        // For example, orientation 90 against display rotation 0 gives 90 versus 0, so a stored
        // 1280x720 becomes 720x1280 and keeps that value for later calls.
        if (session.getOrientation() % 180 != displayRotation % 180) {
            previewSize = new CameraSize(previewSize.height, previewSize.width);
        }

        CameraSize result = CameraUtils.chooseClosestSize(cameraSizes,
                candidates, session.getConfig().getPreviewSize(), previewSize);

        // 留底尺寸
        if (result == null) {
            // This fallback is used when neither the same-ratio pass nor the nearest-height pass
            // finds a size that is also among the candidates.
            result = new CameraSize(640, 480);
        }

        return result;
    }

    @Override
    public CameraSize select(List<CameraSize> candidates, CameraSession session) {
        return selectBestVideoSize(candidates, session);
    }
}
