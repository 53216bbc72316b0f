/*
 * Draws a progress ring: a full black circle as the track and a colored arc sweeping clockwise
 * from the top in proportion to progress/max. onMeasure forces a square and scales stroke width
 * and radius to its side, and onDraw uses those sizes. setProgress triggers a redraw.
 */
package com.megvii.zhimasdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.zhimasdk.ModelResources;

public class CircleProgressBar extends View {
    private Paint paint;
    private Bitmap bitmap;
    private RectF rect;
    // 圆环宽度
    private int strokeWidth = 20;
    // 圆的半径
    private int radius = 75;
    private int progress = 100;
    private int max = 100;
    SweepGradient gradient = null;
    private final TextPaint textPaint;

    /**
     * 当xml中定义了控件时，此构造方法被调用。
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        rect = new RectF();
        textPaint = new TextPaint();
        bitmap = BitmapFactory.decodeResource(getResources(), ModelResources.drawable.mg_liveness_circle);
        gradient = new SweepGradient(getWidth() / 2, getHeight() / 2, new int[] { 0xFFFE9A8E, 0xFF3FD1E4, 0xFFDC968E },
            null);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画笔设为黑色
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 设置画笔的宽度
        paint.setStrokeWidth(strokeWidth);
        // 设置画笔的样式--空心
        paint.setStyle(Paint.Style.STROKE);
        // 画背景
        canvas.drawCircle(strokeWidth + radius, strokeWidth + radius, radius, paint);

        // 画进度
        paint.setColor(0xFF3FD1E4);
        // The arc's bounding box is inset by strokeWidth, so it shares the background circle's
        // center at (strokeWidth+radius, strokeWidth+radius).
        rect.set(strokeWidth, strokeWidth, radius * 2 + strokeWidth, radius * 2 + strokeWidth);
        // Starting at -90 degrees puts the start at twelve o'clock; progress 25 of max 100 sweeps
        // 90 degrees.
        canvas.drawArc(rect, -90, ((float) progress / max) * 360, false, paint);

        // Resetting returns the paint to defaults, which is why every draw sets anti-aliasing,
        // color, width and style again.
        paint.reset();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取测量建议的大小
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller side is used so that the square view fits in both directions.
        int length = measuredWidth > measuredHeight ? measuredHeight : measuredWidth;
        try {
            // The 20:75 split out of 190 centers the ring at half the side. For length 380 the
            // stroke is 40 and the radius 150, so the center is at 190 and the outer edge at
            // 150+20 = 170.
            strokeWidth = length * 20 / 190;
            radius = length * 75 / 190;
        } catch (Exception e) {
            strokeWidth = 1;
            radius = 1;
        }
        // 设置画布的大小
        setMeasuredDimension(length, length);
    }

    public void setMax(int max) {
        // No invalidate happens here, so a new max shows only on the next draw.
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
