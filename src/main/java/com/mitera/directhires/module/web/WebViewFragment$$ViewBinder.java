/*
 * Generated view binding for WebViewFragment. bind creates a ViewBinding that looks up each
 * required view in source, stores it in the fragment's fields, and routes taps on the back image
 * and the close text to the fragment's onClick. unbind reverses this by nulling the fields and
 * removing the two listeners. A second unbind throws.
 */
package com.mitera.directhires.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends WebViewFragment> implements Unbinder {
    protected T target;

    private View ivLeftView;

    private View tvCloseView;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails when the id is absent from the inflated layout. The description
      // string names the field in that error.
      target.parent = finder.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
      target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
      view = finder.findRequiredView(source, R.id.iv_left, "field 'mImageView' and method 'onClick'");
      target.mImageView = finder.castView(view, R.id.iv_left, "field 'mImageView'");
      // The raw view is kept here so that unbind can still detach its listener after the fragment
      // field has been nulled.
      ivLeftView = view;
      // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
      // main thread, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mGCommonTitleBar = finder.findRequiredViewAsType(source, R.id.tb_common, "field 'mGCommonTitleBar'", GCommonTitleBar.class);
      view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
      target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
      tvCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mViewTitlePlaceholder = finder.findRequiredView(source, R.id.view_title_placeholder, "field 'mViewTitlePlaceholder'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It becomes null after the first unbind, which makes a
      // repeated unbind fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.parent = null;
      target.progressBar = null;
      target.webview = null;
      target.mImageView = null;
      target.mGCommonTitleBar = null;
      target.tvClose = null;
      target.mViewTitlePlaceholder = null;

      // Listeners are cleared before the references are dropped, so the views no longer hold
      // callbacks into the fragment.
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;
      tvCloseView.setOnClickListener(null);
      tvCloseView = null;

      this.target = null;
    }
  }
}
