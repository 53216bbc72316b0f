package com.mitera.directhires.common.thread;

/** Thread helpers. */
public class ThreadUtils {

    /** A new background (daemon) thread with the given task and name; the caller starts it. */
    public static Thread newThread(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }
}
