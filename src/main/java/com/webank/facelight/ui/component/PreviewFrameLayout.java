/*
 * Stacks four children that fill the layout, with later ones drawn over earlier ones: the camera
 * view, a blur image hidden until showBlurView, the head border mask, and the wave, hidden until
 * the caller shows it. Its size follows aspectRatio, which setPreviewSize derives from the
 * camera's preview size. convertRect scales rectangles from the upright preview frame into this
 * view.
 */
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.webank.mbank.wecamera.view.WeCameraView;

/**
 * The live check's preview: the camera's view, a blurred still shown over it, the head border
 * mask and the waiting wave, kept at the preview's aspect ratio.
 */
public class PreviewFrameLayout extends FrameLayout {

    private final WeCameraView cameraView;
    private final ImageView blurView;
    private final HeadBorderView headBorderView;
    private final DynamicWave dynamicWave;
    /**
     * Starts at 4:3, so the first layout already has a shape before any preview size is known.
     */
    private double aspectRatio = 4.0 / 3;
    private int previewWidth;
    private int previewHeight;

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new WeCameraView(context);
        blurView = new ImageView(context);
        blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurView.setVisibility(View.GONE);
        headBorderView = new HeadBorderView(context);
        dynamicWave = new DynamicWave(context);
        dynamicWave.setVisibility(View.GONE);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(headBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(dynamicWave, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WeCameraView getCameraView() {
        return cameraView;
    }

    public HeadBorderView getHeadBorderView() {
        return headBorderView;
    }

    public DynamicWave getDynamicWave() {
        return dynamicWave;
    }

    /**
     * Height / width of the camera's view.
     */
    public void setAspectRatio(double ratio) {
        // Non-positive ratios and the current value are ignored, so repeated calls with the same
        // size request no new layout.
        if (ratio > 0 && ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    /**
     * The camera's preview size (landscape, as the sensor gives it).
     */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        if (width > 0 && height > 0) {
            // Divides the long side by the short side, so the landscape sensor size gives the
            // portrait ratio: 640x480 gives 1.333 and 1280x720 gives 1.778.
            setAspectRatio((double) Math.max(width, height) / Math.min(width, height));
        }
    }

    /**
     * The head border's oval on screen.
     */
    public RectF getHeadBorderRect() {
        // This is the same rectangle HeadBorderView draws, computed from the display metrics
        // rather than from this layout's size.
        return new RectF(HeadBorderView.getBorderRect(getContext()));
    }

    /**
     * Maps a rectangle of the (upright) preview frame onto this view.
     */
    public RectF convertRect(Rect rect) {
        // The upright frame has the short side as its width. For example, a 640x480 preview gives
        // a 480x640 frame, and a 720x960 view then scales both axes by 1.5.
        int frameWidth = Math.min(previewWidth, previewHeight);
        int frameHeight = Math.max(previewWidth, previewHeight);
        // With no preview size yet, or before the first layout, the rectangle is returned
        // unscaled.
        if (frameWidth == 0 || getWidth() == 0) {
            return new RectF(rect);
        }
        float scaleX = (float) getWidth() / frameWidth;
        float scaleY = (float) getHeight() / frameHeight;
        return new RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
    }

    public void setBlurImageView(Bitmap bitmap) {
        blurView.setImageBitmap(bitmap);
    }

    public void showBlurView() {
        blurView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Fits the width first. If that height overflows a bounded height spec, the height is
        // clamped and the width shrunk: a width of 1080 at 4:3 wants 1440, and with 1200 available
        // the size becomes 900x1200.
        int height = (int) (width * aspectRatio);
        int available = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > available) {
            height = available;
            width = (int) (available / aspectRatio);
        }
        // EXACTLY specs make every child, all of them MATCH_PARENT, take the computed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
