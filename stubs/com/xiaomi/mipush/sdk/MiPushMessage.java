// Stands in for com.xiaomi.mipush.sdk.MiPushMessage of the Xiaomi push SDK (a plain stand-in).
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/** One push message: its content, whether it passes through to the app, and its extra fields. */
public class MiPushMessage {
    private String content;
    private int passThrough;
    private final Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 1 when the message goes to the app instead of the notification bar. */
    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", passThrough=" + passThrough + ", extra=" + extra + "}";
    }
}
