package com.mitera.directhires.mainscreens;

import android.os.Looper;

import com.mitera.directhires.network.ApiServerRule;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main thread's queue until a condition holds, as the stand-in server's answers arrive there from the
 * request threads; and finds the requests that the server got.
 */
final class MainScreensWaits {

    private MainScreensWaits() {
    }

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

    /** The last request the server got for the path, or null. */
    static String request(ApiServerRule api, String path) {
        String found = null;
        for (String line : api.server().getRequests()) {
            if (line.contains("\"path\":\"" + path + "\"")) {
                found = line;
            }
        }
        return found;
    }
}
