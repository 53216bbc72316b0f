package com.megvii.zhimasdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.zhimasdk.view.ADWebView;
import com.mitera.directhires.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The liveness SDK's page: shows the start page (name, ID card, agreement), starts the detection
 * when the page asks, and shows its result on the same page. Its result is RESULT_OK with the
 * status once the page ends.
 */
public class MGWebViewActivity extends Activity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CARD = "card";
    public static final String EXTRA_BIZ_NO = "bizNo";
    public static final String EXTRA_STATUS = "status";
    private static final int REQUEST_DETECT = 1;

    /**
     * What the page shows: pageType 0 the start page, 1 the result page.
     */
    public static class PageData {
        public int pageType;
        public String name;
        public String card;
        public String bizNo;
        public int reAuthenticationTime;
        public int detectCount;
        public String status;
        public String errorMessage;
        public String description;
    }

    public final PageData pageData = new PageData();
    private ADWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageData.name = intent.getStringExtra(EXTRA_NAME);
        pageData.card = intent.getStringExtra(EXTRA_CARD);
        pageData.bizNo = intent.getStringExtra(EXTRA_BIZ_NO);
        webView = new ADWebView(this);
        setContentView(webView);
        webView.loadData(readPage());
    }

    /**
     * Called by the page: true ends the SDK with the last status, false starts a detection.
     */
    public void onPageGoTo(final boolean end) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (end) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_STATUS, pageData.status));
                    finish();
                } else {
                    pageData.detectCount++;
                    startActivityForResult(new Intent(MGWebViewActivity.this, MGLivenessDetectActivity.class)
                            .putExtra(MGLivenessDetectActivity.EXTRA_BIZ_NO, pageData.bizNo), REQUEST_DETECT);
                }
            }
        });
    }

    /**
     * Shows the agreement's text.
     */
    public void showProtocol(final String protocol) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(MGWebViewActivity.this).setMessage(protocol)
                        .setPositiveButton("确认", null).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DETECT) {
            return;
        }
        pageData.pageType = 1;
        if (resultCode == MGLivenessDetectActivity.RESULT_SUCCESS) {
            pageData.status = "SUCCESS";
            pageData.errorMessage = "";
        } else {
            pageData.status = "FAIL";
            pageData.errorMessage = "检测失败";
        }
        webView.loadData(readPage());
    }

    @Override
    public void onBackPressed() {
        if (!webView.handleBack()) {
            super.onBackPressed();
        }
    }

    private String readPage() {
        try (InputStream in = getResources().openRawResource(R.raw.mg_page)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
