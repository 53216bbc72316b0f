/*
 * Shows a loading indicator. The view inflates a layout into itself, finds its indicator image and
 * spins that image with a rotation animation. The animation starts as soon as the view is built,
 * so no call is needed from outside.
 */
package com.mitera.directhires.views.animationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitera.directhires.R;

public class CircleLoadingView extends FrameLayout {
    private Context context;

    ViewGroup rootView;


    String text;

    ImageView indicatorImage;

    Animation rotateAnimation;

    /**
     * All three constructors store the context and run initView, so the child views and the
     * spinning animation exist whether the view is built in code or inflated from XML.
     */
    public CircleLoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated into this view, which inflate returns as rootView.
        this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_cirlce_loading, this);
        this.indicatorImage = this.rootView.findViewById(R.id.indicator_image_iv);
        // Going from 360 to 0 degrees turns the image counterclockwise, and the two
        // RELATIVE_TO_SELF 0.5 pivots put the turning point at the centre of the image.
        this.rotateAnimation = new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes two seconds at a steady speed because the interpolator is linear;
        // fillAfter keeps the end angle, and no repeat count is set here.
        this.rotateAnimation.setDuration(2000);
        this.rotateAnimation.setFillAfter(true);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.indicatorImage.startAnimation(this.rotateAnimation);
        this.rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setText(String text) {
        this.text = text;
    }
}
