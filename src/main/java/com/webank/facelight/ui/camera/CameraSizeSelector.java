package com.webank.facelight.ui.camera;

import android.os.Build;

import com.webank.mbank.wecamera.hardware.d;
import com.webank.mbank.wecamera.config.f;
import com.webank.mbank.wecamera.config.feature.b;

import java.util.List;

public class CameraSizeSelector implements f {
	public b selectPreviewSize(List<b> previewSizeList, d baseConfigure) {
		// 某些机型特殊处理，预览尺寸统一成1280*720
		if (Build.MODEL.equals("GT-I9508")) {
			return new b(1280, 720);
		}
		return null;
	}

	@Override
	public Object b(List previewSizeList, d baseConfigure) {
		return selectPreviewSize(previewSizeList, baseConfigure);
	}
}
