package com.lordera.mms.service;

/**
 * Told when the client app moves between foreground and background.
 */
public interface ForegroundListener {
    void onForeground();

    void onBackground();
}
