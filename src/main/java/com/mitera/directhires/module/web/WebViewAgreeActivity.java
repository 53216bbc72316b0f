/*
 * Shows a URL in a plain WebView with zoom enabled and no caching, under a title taken from the
 * launching intent. onCreate reads the URL and TITLE extras and inflates the layout before
 * initWebView, which needs both the values and the webview view. AgreeWebViewClient posts start
 * and finish messages to its Handler, which shows and dismisses a progress dialog, and keeps link
 * clicks inside the same WebView. Back steps through WebView history before leaving.
 */
package com.mitera.directhires.module.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;

/**
 * 加载HTML url页面
 */
public class WebViewAgreeActivity extends BaseActivity {

    private WebView webView;
    private String url;
    private String title = "";


    protected void initWebView() {

        initTitle(title,true);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AgreeWebViewClient());
        webView.getSettings().setSupportZoom(true);// 支持webview的缩放
        webView.getSettings().setBuiltInZoomControls(true);// 启用内置的缩放装置
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches each page from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 接收页面标题
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebChromeClient(client);
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        // Pressing back returns to the previous page while the WebView has history.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing extra, so url or title can be null here.
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");

        setContentView(R.layout.activity_webview_agree);

        initWebView();
    }

    class AgreeWebViewClient extends WebViewClient {

        /**
         * Created with the no-argument constructor when initWebView builds this client during
         * onCreate on the main thread. It is therefore tied to that thread's Looper, and the
         * dialog calls run there in the order the page callbacks posted them.
         */
        private Handler handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what){
                    // what 0 comes from onPageStarted and what 1 comes from onPageFinished.
                    // Failures in the dialog calls are caught and printed, so they do not
                    // propagate out of handleMessage.
                    case 0://开始加载

                        try {
                            showProgressDialog("正在加载~");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 1://结束加载
                        try {
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }

            }
        };

        @Override
        public void onPageFinished(WebView view, String url) {

            handler.sendEmptyMessage(1);
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            handler.sendEmptyMessage(0);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            view.loadUrl(url);
            // Loading the URL here and returning true keeps every clicked link inside this
            // WebView.
            return true;
        }

    }
}
