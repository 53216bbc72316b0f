package com.mitera.directhires.webshare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.resumesend.BMySendAct;
import com.mitera.directhires.module.web.WebJsBridge;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: an in-app page. From the launcher's "my" tab the boss opens the member page, served from localhost with
 * the app's bridge; its title and progress show in the title bar, its app link opens the screen it names, a link
 * without an action (the harmless mistake) opens nothing, "#share" asks the page for its share text and opens the
 * share sheet with the answer, and "#closeview" closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void memberPageShowsTitleAndHandlesItsLinks() throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.iv_to_open_member);
        WebViewActivity act = AppFlow.next(main, WebViewActivity.class);
        WebView webView = act.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        AppFlow.until(() -> ApiConfig.MEMBER_WEB_URL.equals(shadow.getLastLoadedUrl()));
        WebJsBridge bridge = (WebJsBridge) shadow.getJavascriptInterface("wst");
        assertNotNull(bridge);

        // What the WebView reports while the page loads shows in the title bar.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, act.findViewById(R.id.progressbar).getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(webView, "会员中心");
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, act.findViewById(R.id.progressbar).getVisibility());
        TextView title = ((GCommonTitleBar) act.findViewById(R.id.tb_common)).getCenterTextView();
        assertEquals("会员中心", title.getText().toString());

        // An app link without an action opens nothing; one with an action opens its screen.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "shopzp://page?jobId=5"));
        assertNull(shadowOf(act).peekNextStartedActivity());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "shopzp://page?type=myReceiveDeliver&lockStatus=1");
        Intent received = shadowOf(act).getNextStartedActivity();
        assertEquals(BMySendAct.class.getName(), received.getComponent().getClassName());
        assertEquals(1, received.getIntExtra("lockStatus", 0));

        // "#share": the app asks the page for its share text, the page answers through the bridge.
        String page = ApiConfig.MEMBER_WEB_URL;
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page + "#share"));
        AppFlow.until(() -> "javascript:wst.shareTextBack(getShareMessage())".equals(shadow.getLastLoadedUrl()));
        bridge.shareTextBack("{\"wxTitle\":\"会员中心\",\"shareUrl\":\"" + page + "\",\"subtype\":3}");
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.tv_wechat_share));

        // "#closeview" closes the page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page + "#closeview"));
        assertTrue(act.isFinishing());
    }

    /** A page's share-and-save link that gives the picture but no small picture or title opens the share sheet. */
    @Test
    public void shareAndSaveLinkWithOnlyThePictureOpensTheShareSheet() throws Exception {
        api.answer(ApiConfig.HOST + "/img/poster.jpg", "jpeg-bytes");
        Intent open = new Intent().putExtra("DATA_URL", ApiConfig.MEMBER_WEB_URL);
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView webView = act.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "shopzp://page?type=pic&subtype=shareAndSave&img=" + ApiConfig.HOST + "/img/poster.jpg"));
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppFlow.request(api, "/img/poster.jpg"));
    }

    /**
     * A page's crop-photo link: the camera writes the photo through the content URI that it is given (and gives it
     * back, as some cameras do), and the cropper gets the photo and its output as content URIs that it may read and
     * write.
     */
    @Test
    public void photoForACropLinkGoesToTheCropperAsContentUris() throws Exception {
        Intent open = new Intent().putExtra("DATA_URL", ApiConfig.MEMBER_WEB_URL);
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView webView = act.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                ApiConfig.MEMBER_WEB_URL + "?cropscale=1#cropphoto"));
        shadowOf(Looper.getMainLooper()).idle();
        AppFlow.tapInLatestDialog("拍照");
        Intent camera = shadowOf(act).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = act.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(photo));

        Intent crop = shadowOf(act).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content", crop.getData().getScheme());
        try (InputStream in = act.getContentResolver().openInputStream(crop.getData())) {
            assertEquals(1, in.read());
        }
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(output, crop.getClipData().getItemAt(0).getUri());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, crop.getFlags() & grants);
    }
}
