/*
 * Binds the user-experience coupon dialog's views. The constructor looks up the content text and
 * the confirm button into the dialog's fields, and routes taps on the confirm button and the close
 * icon to the dialog's onClick. Both clickable views are kept so that unbind can detach their
 * listeners after nulling the fields. Unbinding twice throws.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class UserExperienceCouponsDialog$$ViewBinder<T extends UserExperienceCouponsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new UserExperienceBinding<>(target, finder, source);
  }

  protected static class UserExperienceBinding<T extends UserExperienceCouponsDialog> implements Unbinder {
    protected T target;

    private View confirmView;

    private View closeView;

    protected UserExperienceBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      View view;
      // The confirm view is both a field and a click target, so it is found once and then cast to
      // TextView.
      view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
      target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The close icon is wired for clicks only and has no field on the dialog.
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
      // A second unbind fails because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvContent = null;
      target.mTvConfirm = null;

      confirmView.setOnClickListener(null);
      confirmView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
