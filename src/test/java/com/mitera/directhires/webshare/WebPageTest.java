package com.mitera.directhires.webshare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.web.WebJsBridge;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An in-app page as a screen opens it (WebViewActivity.start): the localhost page is loaded with the app's bridge,
 * its title and progress are shown, its "#share" link asks the page for its share text and opens the share sheet
 * with the answer, and "#closeview" closes the page. An empty url opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pageShowsTitleAndHandlesShareAndCloseLinks() throws Exception {
        String page = ApiConfig.WEB_BASE + "help.html";
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缺少必要参数：url", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        WebViewActivity.start(RuntimeEnvironment.getApplication(), page);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity act = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = act.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(page, shadow.getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadow.getJavascriptInterface("wst");
        assertNotNull(bridge);

        // What the WebView reports while the page loads shows in the title bar.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, act.findViewById(R.id.progressbar).getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(webView, "帮助中心");
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, act.findViewById(R.id.progressbar).getVisibility());
        TextView title = ((GCommonTitleBar) act.findViewById(R.id.tb_common)).getCenterTextView();
        assertEquals("帮助中心", title.getText().toString());

        // "#share": the app asks the page for its share text, the page answers through the bridge.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page + "#share"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:wst.shareTextBack(getShareMessage())", shadow.getLastLoadedUrl());
        bridge.shareTextBack("{\"wxTitle\":\"帮助中心\",\"shareUrl\":\"" + page + "\",\"subtype\":3}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.tv_wechat_share));

        // "#closeview" closes the page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page + "#closeview"));
        assertTrue(act.isFinishing());
    }
}
