/*
 * Shows a consent page in a WebView with JavaScript enabled. The page is read from a raw HTML
 * resource and filled with the corporation and protocol names from WbCloudFaceVerifySdk. The
 * chrome client receives this activity. onProtocolAgreed opens FaceVerifyActivity on the UI thread
 * and closes this page.
 */
package com.webank.facelight.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.webank.facelight.R;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.web.ProtocolWebChromeClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The consent page shown before verification when the server asks for it; agreeing on the page
 * goes on to the verification.
 */
public class FaceProtocalActivity extends Activity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProtocolWebChromeClient(this));
        setContentView(webView);
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // Every {corp} and {name} placeholder is replaced with literal text. If readPage fails it
        // returns an empty string, so the page loads blank.
        String page = readPage().replace("{corp}", sdk.getProtocolCorpName()).replace("{name}", sdk.getProtocolName());
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * The user agreed on the page.
     */
    public void onProtocolAgreed() {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there, so starting the next screen and finishing this one happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FaceProtocalActivity.this, FaceVerifyActivity.class));
                finish();
            }
        });
    }

    private String readPage() {
        try (InputStream in = getResources().openRawResource(R.raw.wbcf_protocol)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 only after all of them are read, so multi-byte
            // characters split across 1024-byte reads stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
