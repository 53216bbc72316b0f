/*
 * Draws attention to a view with a 700 ms YoYo Shake animation, optionally followed by a short
 * toast. A null view and an empty message are each skipped on their own, so shakeAndToast still
 * toasts when the view is null.
 */
package com.mitera.directhires.utils;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

public class ShakeHelper {

    public static void shake(View focusView) {
        playShake(focusView);
    }

    public static void shakeAndToast(View focusView, String toast) {
        playShake(focusView);
        showToast(toast);
    }

    private static void showToast(String toast) {
        if (LText.empty(toast)) {
            return;
        }
        T.ss(toast);
    }

    private static void playShake(View focusView) {
        if (focusView == null) {
            return;
        }
        YoYo.with(Techniques.Shake).duration(700).playOn(focusView);
    }
}
