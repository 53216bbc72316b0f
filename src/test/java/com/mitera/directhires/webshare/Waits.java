package com.mitera.directhires.webshare;

import android.os.Looper;

import com.mitera.directhires.network.ApiServerRule;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main thread's queue until the app's answers arrive, and reads the stand-in server's request log. */
final class Waits {

    private Waits() {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last logged request whose line holds every one of the texts, or null. */
    static String sent(ApiServerRule api, String... texts) {
        List<String> log = api.server().getRequests();
        for (int i = log.size() - 1; i >= 0; i--) {
            boolean all = true;
            for (String t : texts) {
                all &= log.get(i).contains(t);
            }
            if (all) {
                return log.get(i);
            }
        }
        return null;
    }
}
