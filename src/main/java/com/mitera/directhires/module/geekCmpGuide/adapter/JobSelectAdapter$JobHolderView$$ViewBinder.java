/*
 * Binds the job row holder's name view: bind creates a binding object that looks up the required
 * tv_name view in the source and stores it in the holder's mTvName field, and unbind clears that
 * field and the binding's own target.
 */
package com.mitera.directhires.module.geekCmpGuide.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class JobSelectAdapter$JobHolderView$$ViewBinder<T extends JobSelectAdapter.JobHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new JobHolderView$$ViewBinding<>(target, finder, source);
  }

  protected static class JobHolderView$$ViewBinding<T extends JobSelectAdapter.JobHolderView> implements Unbinder {
    protected T target;

    protected JobHolderView$$ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvName = null;

      this.target = null;
    }
  }
}
