/*
 * Binds the title, icon, content and confirm views of the credit change dialog into its fields. It
 * routes taps on both the confirm view and the close view to the dialog's single onClick. The
 * close view has no field and is held only so that unbind can detach its listener. Unbind clears
 * the fields and both listeners and may run once.
 */
package com.mitera.directhires.module.credit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class CreditChangeHintDialog$$ViewBinder<T extends CreditChangeHintDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditChangeHintDialogUnbinder<>(target, finder, source);
  }

  protected static class CreditChangeHintDialogUnbinder<T extends CreditChangeHintDialog> implements Unbinder {
    protected T target;

    private View confirmView;

    private View closeView;

    protected CreditChangeHintDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", SimpleDraweeView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      // Confirm is both a field and a click source, so the view is looked up once, then cast for
      // the field and given a listener.
      confirmView = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
      target.mTvConfirm = finder.castView(confirmView, R.id.tv_confirm, "field 'mTvConfirm'");
      confirmView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Close is only a click source: it is kept for unbind but never stored on the target.
      closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvContent = null;
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mTvConfirm = null;

      // Both listeners are removed so neither anonymous listener keeps the dialog reachable from
      // its view.
      confirmView.setOnClickListener(null);
      confirmView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
