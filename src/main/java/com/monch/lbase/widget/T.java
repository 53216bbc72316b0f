package com.monch.lbase.widget;

import android.content.Context;
import android.widget.Toast;

import com.mitera.directhires.base.App;

/**
 * Toasts: {@link #ss} short, {@link #sl} long, {@link #s} with a given length. Empty texts are not shown.
 */
public final class T {

    private T() {
    }

    public static void ss(String text) {
        s(text, Toast.LENGTH_SHORT);
    }

    public static void ss(int resId) {
        ss(App.get().getString(resId));
    }

    /** Same as {@link #ss(String)}; the context is not needed. */
    public static void ss(Context context, String text) {
        ss(text);
    }

    /** Same as {@link #sl(String)}; the context is not needed. */
    public static void sl(Context context, String text) {
        sl(text);
    }

    public static void sl(String text) {
        s(text, Toast.LENGTH_LONG);
    }

    public static void sl(int resId) {
        sl(App.get().getString(resId));
    }

    /** Shows the text for the given length, on the main thread whichever thread calls. */
    public static void s(final String text, final int duration) {
        if (text == null || text.length() == 0 || App.get() == null) {
            return;
        }
        App.get().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.get(), text, duration).show();
            }
        });
    }
}
