package com.mitera.directhires.module.web;

import android.text.TextUtils;
import android.webkit.WebView;

import com.monch.lbase.widget.T;

/** Tells the result of a page's confirmed action on the main thread, and reloads the page after a success. */
class WebViewFragment$2$1 implements Runnable {
    final WebViewFragment$2 callback;
    final boolean success;
    final String message;

    WebViewFragment$2$1(WebViewFragment$2 callback, boolean success, String message) {
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(message)) {
            T.ss(message);
        }
        WebView webView = callback.fragment.getWebView();
        if (success && webView != null) {
            webView.reload();
        }
    }
}
