/*
 * Connects SecondEmployOnlineSuccessDialog to its layout when ButterKnife.bind is called on it.
 * The unbinder's constructor fills tvJobTitle and tvTip from source. It also sends clicks on
 * tv_recommend and iv_close to the dialog's single onClick, which tells them apart by view id.
 * unbind clears both fields and both listeners.
 */
package com.mitera.directhires.module.my.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SecondEmployOnlineSuccessDialog$$ViewBinder<T extends com.mitera.directhires.module.my.dialog.SecondEmployOnlineSuccessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SecondEmployOnlineSuccessDialog$$ViewBinder.SecondEmployOnlineSuccessDialogUnbinder<>(target, finder, source);
  }

  protected static class SecondEmployOnlineSuccessDialogUnbinder<T extends com.mitera.directhires.module.my.dialog.SecondEmployOnlineSuccessDialog> implements Unbinder {
    protected T target;

    /**
     * The dialog has no fields for the two clickable views, so they are kept here for unbind to
     * remove their listeners.
     */
    private View recommendView;

    private View closeView;

    protected SecondEmployOnlineSuccessDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
      recommendView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has run the
      // re-enable it posts after an accepted click, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target was nulled by the first unbind, so a repeat call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.tvJobTitle = null;
      target.tvTip = null;

      recommendView.setOnClickListener(null);
      recommendView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
