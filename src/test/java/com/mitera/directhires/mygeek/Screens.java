package com.mitera.directhires.mygeek;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.directhires.common.widget.GCommonTitleBar;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the job-seeker tests share: waiting for the server's answer, the title bar, debounced taps. */
final class Screens {

    private Screens() {
    }

    /** Runs the main loop until the condition holds (the answer arrived), at most 15 seconds. */
    static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The screen's title bar. */
    static GCommonTitleBar titleBar(Activity activity) {
        GCommonTitleBar bar = find(activity.getWindow().getDecorView());
        if (bar == null) {
            throw new AssertionError("no title bar");
        }
        return bar;
    }

    private static GCommonTitleBar find(View view) {
        if (view instanceof GCommonTitleBar) {
            return (GCommonTitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GCommonTitleBar bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** The first request the stand-in server logged for the path, or null. */
    static String request(List<String> log, String path) {
        for (String line : log) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }

    /** The binders' listeners take one tap per turn of the loop; a test turns them back on first. */
    static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
