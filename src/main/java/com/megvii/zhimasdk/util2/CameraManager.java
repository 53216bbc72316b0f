/*
 * Wraps one Android camera, front-facing unless told otherwise. openCamera opens it, picks the
 * supported landscape preview size closest in area to 640x480, turns on continuous-video focus
 * when offered, and rotates the display to match the activity. The opened Camera, its id and the
 * chosen preview size live in public fields that the other methods read. So openCamera must
 * succeed before getPreviewLayoutParams, startPreview or setPreviewCallback can do anything, and
 * releaseCamera stops and frees the camera and clears the field.
 */
package com.megvii.zhimasdk.util2;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.view.Surface;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraManager {
	public Camera camera;
	public int previewHeight;
	public int previewWidth;
	public int cameraId = CameraInfo.CAMERA_FACING_FRONT;

	/**
	 * Keeps only sizes wider than tall and sorts them by how far their area is from w*h; it throws
	 * if no size is landscape. For 640x480 (307200), 720x480 is off by 38400 and 640x360 by 76800,
	 * so 720x480 is returned.
	 */
	private Size chooseBestPreviewSize(Parameters parameters, final int w, final int h) {
		List<Camera.Size> preViewSizes = parameters.getSupportedPreviewSizes();
		List<Size> bestSize = new ArrayList<Size>();

		for (Camera.Size size : preViewSizes) {
			if(size.width > size.height){
				bestSize.add(size);
			}
		}

		Collections.sort(bestSize, new Comparator<Size>() {
			@Override
			public int compare(Size size, Size other) {
				return Math.abs(size.width * size.height - w * h) - Math.abs(other.width * other.height - w * h);
			}
		});

		return bestSize.get(0);
	}


	/**
	 * Returns false on releases before Gingerbread; otherwise it scans every camera for the
	 * requested facing.
	 */
	private static boolean hasCameraFacing(final int facing) {
		// This function internally used, and SDK_VERSION checked.
		if (getSdkVersion() < Build.VERSION_CODES.GINGERBREAD) {
			return false;
		}

		final int cameraNum = Camera.getNumberOfCameras();
		final CameraInfo info = new CameraInfo();

		for (int i = 0; i < cameraNum; i++) {
			Camera.getCameraInfo(i, info);
			if (facing == info.facing) {
				return true;
			}
		}

		return false;
	}

	public static boolean hasFrontCamera() {
		return hasCameraFacing(CameraInfo.CAMERA_FACING_FRONT);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}


	/**
	 * Combines the sensor's mounting angle with the screen rotation, and negates the sum for front
	 * cameras because their image is mirrored. A front camera at 270 with rotation 0 gives 90; a
	 * back camera at 90 with rotation 90 gives 0.
	 */
	public int calculateDisplayOrientation(final Activity activity) {
		final CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId, info);

		final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}

		int result = -1;
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		} else { // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}

		return result;
	}

	/**
	 * The id field is set first because calculateDisplayOrientation reads it. Any failure is
	 * printed and null is returned.
	 */
	public Camera openCamera(Activity context, int cameraId) {

		try {
			this.cameraId = cameraId;
			camera = Camera.open(cameraId);
			CameraInfo cameraInfo = new CameraInfo();
			Camera.getCameraInfo(cameraId, cameraInfo);
			Camera.Parameters parameters = camera.getParameters();

			Camera.Size bestSize = chooseBestPreviewSize(camera.getParameters(), 640, 480);
			previewWidth = bestSize.width;
			previewHeight = bestSize.height;
			parameters.setPreviewSize(previewWidth, previewHeight);
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
			int rotation = calculateDisplayOrientation(context);
			camera.setDisplayOrientation(rotation);
			camera.setParameters(parameters);

			return camera;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Width and height are swapped because the landscape preview is shown upright, then both are
	 * scaled by the smaller ratio so the view fits the screen. A 640x480 preview on 1080x1920
	 * gives scale 2.25 and a 1080x1440 view.
	 */
	public RelativeLayout.LayoutParams getPreviewLayoutParams() {
		Camera.Size previewSize = camera.getParameters().getPreviewSize();
		float scale = Math.min(Screen.width * 1.0f / previewSize.height, Screen.height * 1.0f / previewSize.width);
		int previewW = (int) (previewSize.height * scale);
		int previewH = (int) (previewSize.width * scale);
		return new RelativeLayout.LayoutParams(previewW, previewH);
	}

	public void startPreview(SurfaceTexture surfaceTexture) {
		if (camera != null) {
			try {
				camera.setPreviewTexture(surfaceTexture);
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
		try {
			if (camera == null) {
				return;
			}
			camera.setPreviewCallback(previewCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing the callback before release stops frames arriving afterwards, and nulling the field
	 * turns later calls into no-ops.
	 */
	public void releaseCamera(){
		if(camera!=null) {
			try {
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



}
