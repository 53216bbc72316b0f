/*
 * Shows a text briefly. It sets the text, then slides it down into place while it fades in. When
 * that animation ends, a second one waits, then slides the text upward while it fades out. The
 * first set's listener chains the two sets one after the other. fillAfter keeps the final hidden
 * state, so afterwards the view stays VISIBLE but shows nothing.
 */
package com.mitera.directhires.views;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 字体消失时appear,disAppear动画效果帮助类
 */
public class TextFadeHelper {
    /**
     * Timeline from the call: a 100 ms delay, 400 ms in, a 1000 ms hold, then 400 ms out, so the
     * text is gone about 1.9 s later. Each call builds a fresh first set and starts it on the
     * view.
     */
    public static void setFadeText(final TextView textView, String str) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        if (textView != null) {
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            // Y moves from -1 to 0 times the view's own height, so the text enters from one height
            // above its place.
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation
                    .RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.f);
            animationSet.addAnimation(alpha);
            animationSet.addAnimation(translate);
            animationSet.setDuration(400);
            animationSet.setStartOffset(100);
            animationSet.setFillAfter(true);
            textView.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (textView == null) {
                        return;
                    }
                    AnimationSet disappearSet = new AnimationSet(true);
                    AlphaAnimation disappearAlpha = new AlphaAnimation(1, 0);
                    // Y moves from 0 to -1 times the view's own height, so the text leaves upward
                    // as it fades.
                    TranslateAnimation disappearTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation
                            .RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                    disappearSet.addAnimation(disappearAlpha);
                    disappearSet.addAnimation(disappearTranslate);
                    disappearSet.setDuration(400);
                    disappearSet.setStartOffset(1000);
                    disappearSet.setFillAfter(true);
                    textView.startAnimation(disappearSet);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
