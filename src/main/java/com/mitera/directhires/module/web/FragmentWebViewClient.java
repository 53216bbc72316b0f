/*
 * Connects a WebView's navigation events to WebViewFragment. Finished loads are reported with
 * onPageLoaded. Load errors are logged, and the failing URL is handed to the fragment. Non-empty
 * links are routed to the fragment's handleUrl while its activity is not finishing.
 */
package com.mitera.directhires.module.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

public class FragmentWebViewClient extends WebViewClient {

	public static final String TAG = "b";
	private WebViewFragment fragment;

	protected FragmentWebViewClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		System.out.println("onPageStarted");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (fragment != null) {
			fragment.onPageLoaded(url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		T.ss("连接失败，请检查网络后再试");
		Logger.error(TAG, "errorCode[%s],description[%s],failingUrl[%s]", errorCode, description, failingUrl);
		Logger.flush();
		if (null != fragment) {
			fragment.setPendingUrl(failingUrl);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (fragment != null && !fragment.getActivity().isFinishing()) {
			if (LText.empty(url))
				return false;
			Logger.debug(TAG, "shouldOverrideUrlLoading********" + url);
			fragment.handleUrl(url);
			// Returning true stops the WebView from loading the URL itself, so navigation depends
			// on handleUrl. Returning false, for a null fragment, a finishing activity or an empty
			// URL, lets the WebView load it.
			return true;
		}
		return false;
	}
}
