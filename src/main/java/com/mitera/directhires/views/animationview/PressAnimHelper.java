/*
 * Gives a view a press effect that depends on where it was touched. On a press, handlePress sorts
 * the touch point into a centre box or one of four edge regions. A centre press shrinks the view
 * through animatePress, and an edge press tilts it 7 degrees about the X or Y axis through
 * animateTilt. On release, animateRelease grows and fades the view and then calls the listener's
 * onAnimFinish. animatePress stores the view's resting translationZ in a view tag, and
 * animateRelease reads that tag.
 */
package com.mitera.directhires.views.animationview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.mitera.directhires.R;

public class PressAnimHelper {
    /**
     * A tension of 1.0 lets each animation swing slightly past its end value before settling;
     * every helper shares this one instance.
     */
    public static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.0f);
    /**
     * May be null; animateRelease checks it before calling onAnimFinish.
     */
    public CommonPressAnimView.PressAnimEndListener listener;

    public PressAnimHelper(CommonPressAnimView.PressAnimEndListener listener) {
        this.listener = listener;
    }

    private void animateTilt(View view, int direction, String propertyName) {
        float toDeg;
        float fromDeg;
        // Directions 3 and 4 tilt to -7 degrees and the others to +7; the start angle is read from
        // the same axis the caller animates and cut down to a whole degree.
        if (direction == 3 || direction == 4) {
            toDeg = -7.0f;
        } else {
            toDeg = 7.0f;
        }

        if (direction == 2 || direction == 4) {
            fromDeg = (int) view.getRotationY();
        } else {
            fromDeg = (int) view.getRotationX();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, new float[]{fromDeg, toDeg}).setDuration(500L);
        animator.setInterpolator(overshootInterpolator);
        animator.start();
    }

    public int handlePress(View view, boolean start, float touchX, float touchY) {
        // A view that is not clickable gets no animation and returns 1, which is the same value as
        // a press in direction 1.
        if (!view.isClickable()) {
            return 1;
        }

        if (!start) {
            animateRelease(view);
            return 0;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        int direction = 1;

        // The centre box is the middle fifth on both axes; with a width of 100, integer division
        // gives 40 < x < 60.
        if ((width / 5) * 2 < touchX && touchX < (width / 5) * 3 && (height / 5) * 2 < touchY && touchY < (height / 5) * 3) {
            // 按下屏幕中央，做回弹效果
            direction = 0;
        } else if (touchX < width / 2 && touchY < height / 2) {
            // In the top-left quarter each coordinate is divided by half the size; in a 200 by 200
            // view, (20, 80) gives 0.2 <= 0.8 and direction 4, while (80, 20) keeps direction 1.
            if (touchX / (width / 2) <= touchY / (height / 2)) {
                direction = 4;
            }
        } else if (touchX < width / 2 && touchY >= height / 2) {
            // In the bottom-left quarter of a 200 by 200 view, (20, 150) gives 1.8 > 1.5 and
            // direction 4, while (20, 190) gives 1.8 < 1.9 and direction 3.
            if ((width - touchX) / (width / 2) > touchY / (height / 2)) {
                direction = 4;
            } else {
                direction = 3;
            }
        } else if (touchX >= width / 2 && touchY >= height / 2) {
            // In the bottom-right quarter, (180, 150) gives 0.2 <= 0.5 and direction 2, while
            // (150, 190) gives 0.5 > 0.1 and direction 3.
            if ((width - touchX) / (width / 2) <= (height - touchY) / (height / 2)) {
                direction = 2;
            } else {
                direction = 3;
            }
        } else if (touchX / (width / 2) > (height - touchY) / (height / 2)) {
            direction = 2;
        }

        String propertyName = "";

        // Every branch puts the pivot at the view's centre; directions 1 and 3 tilt about the X
        // axis, and 2 and 4 tilt about the Y axis.
        switch (direction) {
            case 0:
                view.setPivotX(width / 2);
                view.setPivotY(height / 2);
                animatePress(view);
                break;
            case 1:
            case 3:
                propertyName = "rotationX";
                view.setPivotX(width / 2);
                view.setPivotY(height / 2);
                animateTilt(view, direction, propertyName);
                break;
            case 2:
            case 4:
                propertyName = "rotationY";
                view.setPivotX(width / 2);
                view.setPivotY(height / 2);
                animateTilt(view, direction, propertyName);
                break;
        }

        return direction;
    }

    public void animatePress(View view) {
        try {
            Object viewTranslationZTagValue = view.getTag(R.id.tag_id_view_translation_z);
            float translationZ = 0;
            // translationZ is read only from API 21 on; on older versions the start value stays 0.
            if (Build.VERSION.SDK_INT >= 21) {
                translationZ = view.getTranslationZ();
                // The tag is written only when no Float is stored, so a later press made while the
                // view is still lowered cannot replace the resting elevation with a smaller one.
                if (viewTranslationZTagValue == null || !(viewTranslationZTagValue instanceof Float)) {
                    view.setTag(R.id.tag_id_view_translation_z, translationZ);
                }
            }

            // Over 500 ms the elevation drops to 0, and both scales shrink from their current
            // values to 95%.
            ObjectAnimator animatorFlash = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("translationZ", 1.0f * translationZ, 0.0f),
                    PropertyValuesHolder.ofFloat("scaleX", view.getScaleX(), 0.95f),
                    PropertyValuesHolder.ofFloat("scaleY", view.getScaleY(), 0.95f)
            ).setDuration(500L);

            animatorFlash.setInterpolator(overshootInterpolator);
            animatorFlash.start();
        } catch (Exception e) {
            // 动画异常时忽略
        }
    }

    public void animateRelease(final View view) {
        try {
            Object viewTranslationZTagValue = view.getTag(R.id.tag_id_view_translation_z);
            float oldTz = 0.0f;
            if (Build.VERSION.SDK_INT >= 21) {
                oldTz = view.getTranslationZ();
                if (viewTranslationZTagValue != null && (viewTranslationZTagValue instanceof Float)) {
                    oldTz = (Float) viewTranslationZTagValue;
                }
            }

            // The view ends at 1.5× scale and alpha 0 and is not restored here, so a reused view
            // must be reset by whoever handles onAnimFinish.
            ObjectAnimator animatorFlash = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", new float[]{view.getScaleX(), 1.5f}),
                    PropertyValuesHolder.ofFloat("scaleY", new float[]{view.getScaleY(), 1.5f}),
                    PropertyValuesHolder.ofFloat("alpha", new float[]{1.0f, 0.0f})
            ).setDuration(500);
            animatorFlash.setInterpolator(overshootInterpolator);
            // onAnimationEnd also runs after a cancel, so onAnimFinish is called whether the
            // release animation finishes or is cancelled.
            animatorFlash.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onAnimFinish();
                    }
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorFlash.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
