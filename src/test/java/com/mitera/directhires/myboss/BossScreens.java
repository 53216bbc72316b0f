package com.mitera.directhires.myboss;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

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
}
