// Stands in for com.vivo.push.model.UPSNotificationMessage of the Vivo push SDK (a plain stand-in).
package com.vivo.push.model;

/** A push notification: its title, text and the app's own parameters. */
public class UPSNotificationMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
