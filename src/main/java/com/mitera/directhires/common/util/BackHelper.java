package com.mitera.directhires.common.util;

import android.app.Activity;

import com.mitera.directhires.common.launcher.ActivityLauncher;

/** Leaves a screen a moment later, once the soft keyboard it just hid is gone. */
public class BackHelper {

    static final long DELAY_MS = 200;

    /** Closes the screen after {@link #DELAY_MS} with the given exit transition (see ActivityLauncher). */
    public static void delayBack(final Activity activity, final int anim) {
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityLauncher.finishActivity(activity, anim);
            }
        }, DELAY_MS);
    }
}
