/*
 * Draws a gauge: a 267-degree background arc, a gradient progress arc laid over it from the same
 * start, 19 tick marks on a smaller concentric ring, and a number centred near the middle.
 * animateTo stores the start and end values and runs SweepAnimation. On each frame,
 * SweepAnimation's applyTransformation recomputes progressSweep and centerText and invalidates, so
 * onDraw only paints the current state. The scale comes from setValueList, which needs at least
 * one entry before animating; with an empty list each frame changes nothing. onSizeChanged
 * installs the gradient shader that progressPaint needs.
 */
package com.mitera.directhires.module.credit.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {
    ArgbEvaluator argbEvaluator;
    private SweepAnimation animation;
    /**
     * Animation length in milliseconds; animateTo replaces it with its own argument.
     */
    private int duration = 2500;
    private int gradientEndColor = 0xFFFFFFFF;
    private int gradientStartColor = 0xFFFF9C54;
    private Paint strokePaint;
    private Paint progressPaint;
    private Paint tickPaint;
    private RectF outerRect, innerRect;
    /**
     * Angles are in degrees, measured clockwise from three o'clock, as Canvas.drawArc takes them;
     * together with sweepAngle the arc spans -267° to 0° before onDraw rotates it.
     */
    private float startAngle = -267f;
    private float sweepAngle = 267f;
    /**
     * Current length of the progress arc in degrees; onDraw draws its absolute value, so a
     * negative result still draws clockwise from startAngle.
     */
    private float progressSweep = 0f;
    private int strokeWidth = 0;
    private int padding = 0;
    private int innerOffset = 0;
    /**
     * The first and last entries set the low and high ends of the scale that SweepAnimation maps
     * onto the arc.
     */
    private List<Integer> valueList = new ArrayList<>();
    /**
     * onDraw draws tickCount + 1 marks so both arc ends get one: 19 marks, 267 / 18 ≈ 14.8° apart.
     */
    private int tickCount = 18;
    private int endValue = 0;
    private int startValue;
    private Paint textPaint, fillPaint;
    private String centerText = "";
    private OnProgressListener progressListener;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        argbEvaluator = new ArgbEvaluator();
        animation = new SweepAnimation();
        animation.setDuration(duration);

        strokeWidth = dpToPx(getContext(), 6);
        padding = dpToPx(getContext(), 2.5f);
        innerOffset = dpToPx(getContext(), 9);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#FF8327"));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setColor(Color.parseColor("#33FFFFFF"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(dpToPx(getContext(), 40));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public float measureTextWidth(Paint paint, String text) {
        float width = paint.measureText(text);
        return width;
    }

    /**
     * Rounds to the nearest pixel: at density 3, 2.5 dp gives 7.5 + 0.5 = 8 px.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Clears any running animation first, so a new call restarts from interpolated time 0 with the
     * new values.
     */
    public void animateTo(int oldValue, int value, int duration) {
        this.duration = duration;
        endValue = value;
        startValue = oldValue;
        if (animation != null)
            clearAnimation();
        animation.setDuration(this.duration);
        startAnimation(animation);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The rects are built on the first draw and then reused. Both use the measured width for
        // both axes, so the ring fits a square of the view's width. With width 300 px, stroke 18
        // and padding 8, the outer rect runs from 26 to 274; with a 27 px offset, the inner one
        // runs from 53 to 247.
        if (outerRect == null) {
            outerRect = new RectF(strokeWidth + padding, strokeWidth + padding, getMeasuredWidth() - strokeWidth - padding,
                    getMeasuredWidth() - strokeWidth - padding);
            innerRect = new RectF(strokeWidth + padding + innerOffset, strokeWidth + padding + innerOffset,
                    getMeasuredWidth() - strokeWidth - padding - innerOffset,
                    getMeasuredWidth() - strokeWidth - padding - innerOffset);
        }
        // Turning by 43° moves the arc's ends from -267° and 0° to 136° and 43°, so it runs
        // clockwise over the top and leaves its 93° gap centred near the bottom.
        canvas.rotate(43f, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, strokePaint);
        canvas.drawArc(outerRect, startAngle, Math.abs(progressSweep), false, progressPaint);
        for (int i = 0; i < tickCount + 1; i++) {
            float sweep = sweepAngle / tickCount;
            canvas.drawArc(innerRect, startAngle + sweep * i, 1f, false, tickPaint);
        }


        canvas.save();


        canvas.restore();
        // Undoes the 43° turn so the text is drawn level; the last restore pairs with the save at
        // the top of the method.
        canvas.rotate(-43f, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        String text = centerText;
        // Puts the baseline a little below the centre: for a 300 px width, y = 176.
        int y = (int) (getMeasuredWidth() / 1.7);
        int x = (int) (getMeasuredWidth() / 2 - measureTextWidth(textPaint, centerText) / 2f);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is measured in the ring's rotated frame. 26% of a turn is 93.6°, which the
        // 43° turn puts at 136.6°, beside the arc's start. The end colour is reached at 266.4° +
        // 43° = 309.4° and held after that.
        SweepGradient sweepGradient = new SweepGradient(getMeasuredHeight() / 2, getMeasuredHeight() / 2, new int[]{gradientStartColor, gradientEndColor}, new float[]{0.26f, 0.74f});

        progressPaint.setShader(sweepGradient);

    }

    public void setValueList(List<Integer> valueList) {
        this.valueList.clear();
        this.valueList.addAll(valueList);
    }

    private class SweepAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (valueList.size() > 0) {
                // Scales the full arc by startValue's place in the list's range, times the elapsed
                // fraction. For a list from 300 to 900 and startValue 600, at interpolated time 1
                // this is 267 / 600 × 300 = 133.5°.
                progressSweep = sweepAngle * interpolatedTime / (valueList.get(valueList.size() - 1) - valueList.get(0))
                        * (startValue - valueList.get(0));
                // Counts the text up from the list's first entry to endValue: with first entry 300
                // and endValue 700, at time 0.5 it shows 300 + 400 × 0.5 = 500.
                centerText = String.valueOf((int) ((valueList.get(0)) + (endValue - valueList.get(0)) * interpolatedTime));
                invalidate();

                // Reached only when valueList has entries, and receives the same interpolated time
                // used above.
                if (progressListener != null)
                    progressListener.onProgress(interpolatedTime);
            }
        }
    }


    public interface OnProgressListener {
        void onProgress(float percent);
    }

}
