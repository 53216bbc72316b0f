/*
 * Internal control interface for the service: it sets the app profile and foreground flag,
 * connects, disconnects and resets, registers a message listener, and sends messages and codes.
 */
package com.lordera.mms.service;

import com.lordera.mms.MMSClientCallback;
import com.lordera.mms.MMSMessage;
import com.lordera.mms.client.AppInfo;

/**
 * @description internal interface
 */
public interface ServiceController {
    void setProfile(AppInfo baseInfo);

    void setForegroundFlag(boolean foreground);

    void disconnect();

    void connect();

    void setMessageListener(MMSClientCallback callback);

    void sendMessage(MMSMessage messasge);

    void reset();

    void sendCode(int code);

}
