/*
 * Carries the URL that AdapterEmployOrder posts on EventBus when clicked.
 */
package com.mitera.directhires.module.secondemploy.model;

public class UrlEvent {
    public String url;

    public UrlEvent(String url) {
        this.url = url;
    }
}
