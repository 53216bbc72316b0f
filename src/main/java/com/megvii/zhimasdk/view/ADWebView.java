/*
 * Hosts a JavaScript-enabled WebView that fills a white RelativeLayout and connects the page with
 * the hosting MGWebViewActivity. When a page finishes loading, the page client reads
 * activity.pageData and pushes data into the page through javascript: URLs: init for pageType 0,
 * showResult for pageType 1. The page calls back through the object registered as zhimaApp. That
 * object forwards navigation, agreement changes and protocol text to the activity or to
 * EventReporter. activity.pageData is the state that all these paths share.
 */
package com.megvii.zhimasdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.megvii.zhimasdk.MGWebViewActivity;
import com.megvii.zhimasdk.event.EventReporter;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" }) public class ADWebView extends RelativeLayout {
    MGWebViewActivity activity;
    private Context context;

    public WebView webView;

    public ADWebView(Context context) {

        super(context);
        this.context = context;
        init();
    }

    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        // activity is set only when the context is an MGWebViewActivity, and the page client and
        // bridge read activity.pageData from it.
        if (this.context instanceof MGWebViewActivity) {
            this.activity = (MGWebViewActivity) this.context;
        }
        setupWebView();
    }

    public void loadData(String html) {
        // The encoding argument is null, so the charset comes from the MIME type string.
        this.webView.loadData(html, "text/html; charset=utf-8", null);
    }

    public void callInit(String name, String card) {
        // Each value goes inside a single-quoted literal, so it is escaped first; O'Neil becomes
        // O\'Neil. A null value is concatenated as the bare text null.
        this.webView.loadUrl("javascript:init({name:'" + escapeJs(name) + "', card:'" + escapeJs(card) + "'})");
    }

    public void showResult(String status, String error_message, int re_authentication_time, String description) {
        // re_authentication_time is inserted unquoted, so the page receives a JavaScript number
        // rather than a string.
        this.webView.loadUrl(
            "javascript:showResult({status:'" + escapeJs(status) + "', error_message:'" + escapeJs(error_message) + "', " + "re_authentication_time:" + re_authentication_time + ", " + "description:'" + escapeJs(description) + "'})");
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @SuppressWarnings("deprecation") public void setupWebView() {
        // Clearing children first means a second call replaces the old WebView instead of stacking
        // another on top.
        removeAllViews();
        LayoutParams webViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setBackgroundColor(0xFFFFFFFF);

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);

        // LOAD_NO_CACHE makes every load fetch fresh content instead of reusing cached pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page script reaches JsBridge as window.zhimaApp, and only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new JsBridge(), "zhimaApp");

        // pageClient is a field initializer, which runs before the constructor body, so it is
        // already set when init runs.
        webView.setWebViewClient(pageClient);
        webView.setLayoutParams(webViewLp);

        addView(webView,webViewLp);
    }

    public boolean handleBack() {
        // Returns true when the back press was consumed by WebView history, and false so the
        // caller handles it otherwise.
        if (webView.canGoBack()) {
            webView.goBack();
            EventReporter.report(activity.pageData, "SHOW_USER_AGREEMENT");
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unused")

    private WebViewClient pageClient = new WebViewClient() {
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Non-http loads, such as HTML from loadData, stay hidden on the result page until
            // onPageFinished shows them after showResult fills them in.
            if (!url.startsWith("http")) {
                if (activity.pageData.pageType == 1) {
                    webView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
            if (activity.pageData.pageType == 0) {
                callInit(activity.pageData.name, activity.pageData.card);
            } else if (activity.pageData.pageType == 1) {
                int requestReauth = activity.pageData.reAuthenticationTime;
                // After more than one detection, the page is told 0 re-authentication time. For
                // example, reAuthenticationTime 30 with detectCount 2 sends 0.
                if (activity.pageData.detectCount > 1) {
                    requestReauth = 0;
                }
                showResult(activity.pageData.status, activity.pageData.errorMessage, requestReauth, activity.pageData.description);
            }
        }

        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The view is also shown on error so that a page hidden in onPageStarted does not stay
            // invisible.
            webView.setVisibility(View.VISIBLE);
        }
    };

    @SuppressWarnings("unused")

    class JsBridge {
        private String protocolContent;

        /**
         * Because agreed starts true, a first call with true reports nothing, and only real
         * changes are reported.
         */
        private boolean agreed = true;

        @JavascriptInterface public void pageGoTo(String page) {
            // "detect" and "retry" map to onPageGoTo(false), "end" maps to true, and any other
            // value is ignored.
            if (page.equals("detect") || page.equals("retry")) {
                activity.onPageGoTo(false);
            } else if (page.equals("end")) {
                activity.onPageGoTo(true);
            }
        }

        @JavascriptInterface public void agreement(boolean isagreed) {
            if (agreed != isagreed) {
                agreed = isagreed;
                EventReporter.report(activity.pageData, isagreed ? "AGREE_USER_AGREEMENT" : "CANCEL_USER_AGREEMENT");
            }
        }

        @JavascriptInterface public void viewProtocol(String protocol) {
            // Only the first protocol text is stored and shown, and later calls are ignored once
            // protocolContent is set.
            if (protocolContent == null) {
                protocolContent = protocol;
                activity.showProtocol(protocol);
            }
        }
    }
}
