package com.mitera.directhires.module.web;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mitera.directhires.common.platform.AliFaceVerifier;
import com.mitera.directhires.common.platform.PlatformController;

import org.json.JSONObject;

/**
 * The "wst" object that the app's own pages call. A page's calls come on a worker thread: each is
 * handed to the fragment's handler as the message that the fragment acts on. The app answers the
 * page by calling its functions on the main thread.
 */
public class WebJsBridge implements AliFaceVerifier.Listener {

    private final WebViewFragment fragment;
    private volatile String pendingAction;

    WebJsBridge(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    private void send(int what, Object obj) {
        Handler handler = fragment.getHandler();
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /** Runs a script in the page; a page already gone is skipped. */
    private void call(String script) {
        WebView webView = fragment.getWebView();
        if (webView != null) {
            webView.loadUrl("javascript:" + script);
        }
    }

    // ---- calls from the page ----

    @JavascriptInterface
    public void toast(String text) {
        send(27, text);
    }

    /** A JSON array of picture urls to show full screen. */
    @JavascriptInterface
    public void viewPics(String json) {
        send(24, json);
    }

    /** True: the back arrow and the close text are handed to the page (backAction). */
    @JavascriptInterface
    public void setBackEnabled(boolean enabled) {
        send(25, enabled);
    }

    /** {"background":"ffffff","color":"333333","text":"…","link":"…"} */
    @JavascriptInterface
    public void setTitleTheme(String json) {
        send(28, json);
    }

    /** "1" shows the title bar's share text, else hides it. */
    @JavascriptInterface
    public void showShare(String show) {
        send(29, show);
    }

    /** "0" hides the title bar, "1" shows it. */
    @JavascriptInterface
    public void setTitleVisible(String visible) {
        send(26, visible);
    }

    /** The page's share plan; the share text shows when it has a Weibo title. */
    @JavascriptInterface
    public void setShareInfo(String json) {
        send(18, json);
    }

    /** Shares by a share plan (channel 0 opens the share sheet). */
    @JavascriptInterface
    public void popShare(String json) {
        send(31, json);
    }

    /** Opens the share sheet with the given texts. */
    @JavascriptInterface
    public void share(String json) {
        send(19, json);
    }

    @JavascriptInterface
    public void showShareButton(boolean show) {
        send(11, show);
    }

    /** The page's answer to requestShareText. */
    @JavascriptInterface
    public void shareTextBack(String json) {
        send(13, json);
    }

    @JavascriptInterface
    public void chooseLocation() {
        send(30, null);
    }

    /** {"url":"…"}: saves the picture to the gallery. */
    @JavascriptInterface
    public void download(String json) {
        send(21, json);
    }

    /** A script to run on the main thread (handlePendingAction). */
    @JavascriptInterface
    public void runOnMain(String script) {
        pendingAction = script;
        send(10, null);
    }

    /** {"title":"…","content":"…","path":"…","params":{…}}: an action the user confirms first. */
    @JavascriptInterface
    public void platformAction(String json) {
        final PlatformController.Config config;
        try {
            config = new Gson().fromJson(json, PlatformController.Config.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        Handler handler = fragment.getHandler();
        if (config != null && handler != null) {
            handler.post(() -> fragment.showDialogFor(config));
        }
    }

    @Override
    public void onAliFaceResult(String bizNo, int result) {
        Message message = Message.obtain(fragment.getHandler(), 14);
        message.arg1 = result;
        message.sendToTarget();
    }

    // ---- calls into the page ----

    void requestShareText() {
        call("wst.shareTextBack(getShareMessage())");
    }

    void requestViewPic() {
        call("wst.viewPics(getViewPics())");
    }

    void requestDownload() {
        call("wst.download(getDownloadInfo())");
    }

    void handlePendingAction() {
        String script = pendingAction;
        pendingAction = null;
        if (script != null) {
            call(script);
        }
    }

    void onAliCheckResult(int result) {
        call("aliFaceResult(" + result + ")");
    }

    void onImageUploaded(String json) {
        call("uploadImageResult(" + JSONObject.quote(json) + ")");
    }

    void onImageUploadFailed() {
        call("uploadImageResult('')");
    }

    /** 0 paid, 1 not paid. */
    void onPayResult(int result) {
        call("payResult(" + result + ")");
    }

    void onImageSaved() {
        call("saveImageResult(1)");
    }

    void onLocationChosen(String json) {
        call("chooseLocationResult(" + JSONObject.quote(json) + ")");
    }

    /** "enter" or "leave". */
    void onPageEvent(String event) {
        call("pageEvent(" + JSONObject.quote(event) + ")");
    }

    /** 0 the back arrow, 1 the close text. */
    void onBackAction(int which) {
        call("backAction(" + which + ")");
    }
}
