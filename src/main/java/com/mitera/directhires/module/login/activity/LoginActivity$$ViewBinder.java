/*
 * Connects the layout's back image to LoginActivity.onClick through a debouncing click listener,
 * and returns an Unbinder that later removes it. The Unbinder's constructor does the lookup and
 * attaches the listener. unbind can succeed only once.
 */
package com.mitera.directhires.module.login.activity;

import android.view.View;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LoginActivity$$ViewBinder.ClickUnbinder(target, finder, source);
  }

  protected static class ClickUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;
    private View clickView2131755962;

    protected ClickUnbinder(final T target, final Finder finder, Object source) {
      this.target = target;
      // findRequiredView looks up the view in source, and the description string names this
      // binding in the error raised when the view is absent.
      View view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      clickView2131755962 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      // After the first call target is null, so a second unbind throws instead of clearing again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Removing the listener drops the anonymous class's hold on target.
        clickView2131755962.setOnClickListener(null);
      clickView2131755962 = null;

      target = null;
    }
  }
}
