/*
 * Picks the camera preview size through the camera library's selector interface: on the GT-I9508
 * model it forces 1280×720, and on any other model it returns null, so this selector chooses no
 * size.
 */
package com.webank.facelight.ui.camera;

import android.os.Build;

import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraSize;

import java.util.List;

public class CameraSizeSelector implements CameraSelector<CameraSize> {
	public CameraSize selectPreviewSize(List<CameraSize> previewSizeList, CameraSession baseConfigure) {
		// 某些机型特殊处理，预览尺寸统一成1280*720
		if (Build.MODEL.equals("GT-I9508")) {
			return new CameraSize(1280, 720);
		}
		// The incoming size list and session are not consulted.
		return null;
	}

	@Override
	public CameraSize select(List<CameraSize> previewSizeList, CameraSession baseConfigure) {
		return selectPreviewSize(previewSizeList, baseConfigure);
	}
}
