package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Covers the preview with a mask that leaves an oval for the head, draws the oval's border, and
 * in debug mode the detected face's frame.
 */
public class HeadBorderView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor = Color.WHITE;
    private int frameBackgroundColor = Color.WHITE;
    private RectF frameRect;
    private boolean debugVisible;

    public HeadBorderView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        borderPaint.setColor(0xb3ffffff);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.RED);
    }

    /**
     * Where the head's oval lies on the screen: 70% of the width wide, 4:3 tall, centred
     * horizontally, its top at a fifth of the height.
     */
    public static Rect getBorderRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.7f);
        int height = width * 4 / 3;
        int left = (metrics.widthPixels - width) / 2;
        int top = metrics.heightPixels / 5;
        return new Rect(left, top, left + width, top + height);
    }

    public void setDebugVisible(boolean visible) {
        debugVisible = visible;
        invalidate();
    }

    public void setFrameBackgroundColor(int color) {
        frameBackgroundColor = color;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * The detected face's frame, drawn in debug mode.
     */
    public void setFrameRect(RectF rect) {
        frameRect = rect;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval = new RectF(getBorderRect(getContext()));
        Path path = new Path();
        path.addOval(oval, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawColor(maskColor != 0 ? maskColor : frameBackgroundColor);
        canvas.restore();
        canvas.drawOval(oval, borderPaint);
        if (debugVisible && frameRect != null) {
            canvas.drawRect(frameRect, framePaint);
        }
    }
}
