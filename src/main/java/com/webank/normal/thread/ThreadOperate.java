package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the UI thread or on the SDK's background thread.
 */
public class ThreadOperate {

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService subThread = Executors.newSingleThreadExecutor();

    /**
     * Runs at once when already on the UI thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        subThread.execute(runnable);
    }

    /**
     * Told on the UI thread the result of work done on the background thread.
     */
    public interface UiThreadCallback<T> {
        void callback(T result);
    }

    /**
     * Runs the work on the background thread, then hands its result (null if it threw) to the
     * callback on the UI thread.
     */
    public static <T> void runOnSubThread(final Callable<T> work, final UiThreadCallback<T> callback) {
        subThread.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = work.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T value = result;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(value);
                    }
                });
            }
        });
    }
}
