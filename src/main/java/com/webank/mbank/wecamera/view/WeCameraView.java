/*
 * Hands the surface's holder to the operator once both the operator and the surface exist,
 * whichever comes second. attachPreview and surfaceCreated each check for the other, so their
 * order does not matter. surfaceDestroyed only clears the ready flag and keeps the operator, so a
 * recreated surface is handed over again.
 */
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.webank.mbank.wecamera.hardware.CameraOperator;

/**
 * A surface that shows the camera's preview: the operator gets the surface once both exist, and
 * the preview starts then.
 */
public class WeCameraView extends SurfaceView implements PreviewDisplay, SurfaceHolder.Callback {

    private CameraOperator operator;
    /**
     * True between surfaceCreated and surfaceDestroyed; attachPreview reads it to decide whether
     * the holder can be passed at once.
     */
    private boolean surfaceReady;

    public WeCameraView(Context context) {
        this(context, null);
    }

    public WeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void attachPreview(CameraOperator cameraOperator) {
        operator = cameraOperator;
        if (surfaceReady) {
            operator.setPreviewDisplay(getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (operator != null) {
            operator.setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
