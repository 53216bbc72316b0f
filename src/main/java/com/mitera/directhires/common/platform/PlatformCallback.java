package com.mitera.directhires.common.platform;

/** Told by {@link PlatformController} when its request starts and ends, and how it ended. */
public interface PlatformCallback {

    /** True while the request runs, false once it has its answer. */
    void showLoading(boolean show);

    /** The request's outcome and the server's message; may come on a worker thread. */
    void onResult(boolean success, String message);
}
