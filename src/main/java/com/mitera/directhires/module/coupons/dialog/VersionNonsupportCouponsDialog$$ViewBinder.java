/*
 * Binds the version-nonsupport coupon dialog's views. The constructor stores the hint text on the
 * dialog and routes taps on the confirm button and the nonsupport close icon to the dialog's
 * onClick. Unlike the other bindings here, the confirm button gets no field, so both clickable
 * views live only in this binding. unbind uses them to detach the listeners, and a second unbind
 * throws.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class VersionNonsupportCouponsDialog$$ViewBinder<T extends VersionNonsupportCouponsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new VersionNonsupportBinding<>(target, finder, source);
  }

  protected static class VersionNonsupportBinding<T extends VersionNonsupportCouponsDialog> implements Unbinder {
    protected T target;

    private View confirmView;

    private View closeView;

    protected VersionNonsupportBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvNonSupportHint = finder.findRequiredViewAsType(source, R.id.tv_non_support_hint, "field 'mTvNonSupportHint'", TextView.class);
      View view;
      // Looked up for its click only, since the dialog has no matching field.
      view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_nonsupport_close, "method 'onClick'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvNonSupportHint = null;

      confirmView.setOnClickListener(null);
      confirmView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
