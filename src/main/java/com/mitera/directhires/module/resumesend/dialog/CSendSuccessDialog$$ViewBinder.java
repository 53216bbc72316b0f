/*
 * Binds the send-success dialog's content text to its field and wires a debounced click on the
 * confirm view to target.onClick. The target has no field for the confirm view, so the unbinder
 * keeps it itself. That lets unbind detach its listener after clearing mTvContent. Calling unbind
 * twice throws.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CSendSuccessDialog$$ViewBinder<T extends CSendSuccessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SendSuccessDialogUnbinder<>(target, finder, source);
  }

  protected static class SendSuccessDialogUnbinder<T extends CSendSuccessDialog> implements Unbinder {
    protected T target;

    private View confirmView;

    protected SendSuccessDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      // The confirm view is looked up by id only for its click; no field on the target receives
      // it.
      view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
      confirmView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvContent = null;

      confirmView.setOnClickListener(null);
      confirmView = null;

      this.target = null;
    }
  }
}
