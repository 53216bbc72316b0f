// Stands in for com.amap.api.location.AMapLocationClient of the AMap location SDK (location is a service: a
// plain stand-in; the web page's location helper it would start does nothing here).
package com.amap.api.location;

import android.content.Context;
import android.webkit.WebView;

/** The location client; here only its web-page helper is used. */
public class AMapLocationClient {

    private WebView assistantWebView;

    public AMapLocationClient(Context context) {
    }

    /** Lets a web page ask for the location through the SDK; here the page gets nothing extra. */
    public void startAssistantLocation(WebView webView) {
        assistantWebView = webView;
    }

    public void stopAssistantLocation() {
        assistantWebView = null;
    }
}
