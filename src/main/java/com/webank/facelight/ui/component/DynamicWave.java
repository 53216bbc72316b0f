package com.webank.facelight.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A band of colour that rises from the bottom while the verification waits: from its initial
 * height towards the end height, over the given time.
 */
public class DynamicWave extends View {

    /**
     * Told when a wave has run its time.
     */
    public interface WaveEndCallback {
        void onWaveEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initHeight;
    private float endHeight;
    private float level;
    private ValueAnimator animator;

    public DynamicWave(Context context) {
        super(context);
        paint.setColor(0x66409eff);
    }

    public void setInitHeight(float height) {
        initHeight = height;
    }

    public void setEndHeight(float height) {
        endHeight = height;
    }

    /**
     * Rises over the time to the given share of the end height.
     */
    public void startWave(int durationMs, float share) {
        run(durationMs, share, null);
    }

    /**
     * Rises over the time to the full end height, then tells the callback.
     */
    public void startWave(int durationMs, WaveEndCallback callback) {
        run(durationMs, 1f, callback);
    }

    private void run(int durationMs, float share, final WaveEndCallback callback) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(level, share);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                level = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (callback != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onWaveEnd();
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() - initHeight - endHeight * level;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
