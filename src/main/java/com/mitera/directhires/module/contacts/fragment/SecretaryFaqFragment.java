/*
 * Shows a help web page inside a WebView. The constructor fixes the page address once, using the
 * current user role to pick one of two page variants. onCreateView inflates the layout, configures
 * the WebView settings and user agent, hides the zoom buttons, then loads that address. Links the
 * page follows are loaded in the same WebView, and a page with an SSL error is not shown.
 */
package com.mitera.directhires.module.contacts.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.utils.ChannelUtil;
import com.techwolf.lib.tlog.Logger;

import java.lang.reflect.Field;

public class SecretaryFaqFragment extends BaseFragment {
    public static final String TAG = "SecretaryFaqFragment";

    /**
     * Final and set once in the constructor, so a role change after construction does not change
     * the page this instance shows.
     */
    private final String url;

    public SecretaryFaqFragment() {
        String baseUrl = ApiConfig.getWebHost() + "common/page/commonQuestionAndroid";
        // Only ROLE.BOSS gets the "B" page. Every other role, including a null role, falls through
        // to "C" because this is a plain reference comparison.
        if (UserSession.getRole() == ROLE.BOSS) {
            url = baseUrl + "B";
        } else {
            url = baseUrl + "C";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_secretary_faq, container, false);
        WebView web = v.findViewById(R.id.secretary_faq_webview);
        WebSettings set = web.getSettings();
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setJavaScriptEnabled(true);
        set.setDefaultTextEncodingName("UTF-8");
        // Turns on built-in zoom, so pinch zoom works; disableZoomControls below then hides the
        // on-screen buttons.
        set.setBuiltInZoomControls(true);

        disableZoomControls(web);

        String userAgent = set.getUserAgentString();
        if (userAgent != null) {
            // The version name is appended after a fixed token. When the default agent is null,
            // the new string starts with the slash.
            set.setUserAgentString(userAgent + "/ShopZhipin/" + ChannelUtil.getVersionName(activity));
        } else {
            set.setUserAgentString("/ShopZhipin/" + ChannelUtil.getVersionName(activity));
        }
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the load, so a page whose certificate check fails shows
                // nothing instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link here and returns true, so navigation stays in this WebView
                // instead of leaving the app.
                view.loadUrl(url);
                return true;
            }
        });
        return v;
    }


    /**
     * 禁用缩放
     */
    private void disableZoomControls(View webview) {
        // Uses reflection to replace the WebView's private zoom-buttons controller with one whose
        // controls view is GONE. If the field does not exist on the running platform or cannot be
        // set, the exception is logged and the WebView keeps its own controls.
        try {
            Field field = android.webkit.WebView.class
                    .getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    webview);
            mZoomButtonsController.getZoomControls().setVisibility(
                    View.GONE);
            field.set(webview, mZoomButtonsController);
        } catch (Exception ex) {
            Logger.error(TAG, SecretaryFaqFragment.class.getSimpleName(), "设置缩放异常", ex);
        }
    }

    @Override
    public void reload() {

    }
}
