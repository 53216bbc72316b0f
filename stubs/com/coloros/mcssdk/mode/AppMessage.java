// Stands in for com.coloros.mcssdk.mode.AppMessage of the OPPO (ColorOS) push SDK (a plain stand-in).
package com.coloros.mcssdk.mode;

/** A message of the OPPO push service; the app reads its content. */
public class AppMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
