/*
 * PlatformCallback passed by WebViewFragment.showDialogFor. Loading requests toggle the fragment's
 * progress dialog. Each result is posted to the app's main handler as a WebViewFragment$2$1 task
 * carrying success and message.
 */
package com.mitera.directhires.module.web;

import com.mitera.directhires.base.App;
import com.mitera.directhires.common.platform.PlatformCallback;

class WebViewFragment$2 implements PlatformCallback {
  final WebViewFragment fragment;

  WebViewFragment$2(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void showLoading(boolean show) {
    if (show) {
      fragment.showProgressDialog("处理中");
    } else {
      fragment.dismissProgressDialog();
    }
  }

  @Override
  public void onResult(final boolean success, final String message) {
    App.get().getMainHandler().post(new WebViewFragment$2$1(this, success, message));
  }
}
