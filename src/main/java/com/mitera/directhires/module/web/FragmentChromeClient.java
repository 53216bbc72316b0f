/*
 * Forwards WebView load progress and page titles to the owning WebViewFragment, and skips the
 * fragment when it is null.
 */
package com.mitera.directhires.module.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.monch.lbase.util.LText;
import com.techwolf.lib.tlog.Logger;

public class FragmentChromeClient extends WebChromeClient {

	public static final String TAG = "a";

	private WebViewFragment fragment;

	FragmentChromeClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		if (fragment != null) {
			fragment.updateProgress(newProgress);
		}

		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Empty titles, and titles starting with http such as a page still showing its URL, become
		// a single space. super is not called in this method.
		title = LText.empty(title) || title.startsWith("http") ? " " : title;
		if (fragment != null) {
			Logger.debug(TAG, "t" + title);
			fragment.setTitleText(title);
		}
	}
}
