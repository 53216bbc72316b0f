package com.mitera.directhires.myboss;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitera.directhires.common.widget.GCommonTitleBar;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the boss-side tests share: waiting for the server's answer, the request log, debounced taps. */
final class BossScreens {

    private BossScreens() {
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

    /** The rows a list shows, without its header and footer views. */
    static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? 0
            : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text in the middle of the screen's title bar. */
    static String titleText(Activity activity) {
        View bar = find(activity.getWindow().getDecorView(), GCommonTitleBar.class, null);
        return ((GCommonTitleBar) bar).getCenterTextView().getText().toString();
    }

    /** Presses "确定" on the dialog shown last. */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
