/*
 * Connects DialogRefreshJobWarningB to its layout when ButterKnife.bind is called on it. bind
 * returns an unbinder whose constructor finds tv_title and tv_submit in source. It stores the
 * title view in the dialog's mTvTitle field and sends submit clicks through a
 * DebouncingOnClickListener to the dialog's onClick. unbind later clears both.
 */
package com.mitera.directhires.module.my.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class DialogRefreshJobWarningB$$ViewBinder<T extends com.mitera.directhires.module.my.dialog.DialogRefreshJobWarningB> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DialogRefreshJobWarningB$$ViewBinder.DialogRefreshJobWarningBUnbinder<>(target, finder, source);
  }

  protected static class DialogRefreshJobWarningBUnbinder<T extends com.mitera.directhires.module.my.dialog.DialogRefreshJobWarningB> implements Unbinder {
    protected T target;

    /**
     * The submit view has no field on the dialog, so it is kept here for unbind to detach its
     * listener.
     */
    private View submitView;

    protected DialogRefreshJobWarningBUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // This lookup is required, so a layout without tv_title makes bind throw, with the field
      // named in the message; mTvTitle must stay non-private for this assignment to compile.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // passing silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mTvTitle = null;

      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
