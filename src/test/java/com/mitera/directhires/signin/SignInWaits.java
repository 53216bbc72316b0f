package com.mitera.directhires.signin;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main thread's queue until a condition holds, as the answers of the stand-in server
 * arrive there from the request threads.
 */
final class SignInWaits {

    private SignInWaits() {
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

    /** The latest toast, once the main thread has shown what it was asked to. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether the stand-in server got a request for the path. */
    static boolean requested(com.mitera.directhires.network.ApiServerRule api, String path) {
        return request(api, path) != null;
    }

    /** The log line of the last request for the path, null when there was none. */
    static String request(com.mitera.directhires.network.ApiServerRule api, String path) {
        String found = null;
        for (String line : api.server().getRequests()) {
            if (line.contains("\"path\":\"" + path + "\"")) {
                found = line;
            }
        }
        return found;
    }
}
