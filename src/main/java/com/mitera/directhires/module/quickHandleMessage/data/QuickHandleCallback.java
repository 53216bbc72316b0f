package com.mitera.directhires.module.quickHandleMessage.data;

/**
 * Answer of a quick-handle messages fetch: onSuccess gets the list of messages, onFailure the reason (a notice
 * text or an error reason, as the fetch that calls it says).
 */
public interface QuickHandleCallback {

    void onSuccess(Object o);

    void onFailure(Object o);
}
