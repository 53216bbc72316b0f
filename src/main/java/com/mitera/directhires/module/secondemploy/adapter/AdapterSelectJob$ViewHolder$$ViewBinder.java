/*
 * Binds the four views of an AdapterSelectJob row, looking each up by resource id and casting it
 * to TextView. The status field is taken from tv_from_pilot and the arrow field from
 * tv_from_robot. unbind() nulls all four fields and can run only once; a second call throws
 * because target is already cleared.
 */
package com.mitera.directhires.module.secondemploy.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class AdapterSelectJob$ViewHolder$$ViewBinder<T extends AdapterSelectJob.ViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewHolderViewBinding<>(target, finder, source);
  }

  protected static class ViewHolderViewBinding<T extends AdapterSelectJob.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups make a row layout missing any of these ids fail at bind time.
      target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvJobTitle'", TextView.class);
      target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_from_pilot, "field 'mTvStatus'", TextView.class);
      target.mTvArrow = finder.findRequiredViewAsType(source, R.id.tv_from_robot, "field 'mTvArrow'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) {
        // Reports a repeated unbind rather than silently clearing an already cleared holder.
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mTvJobTitle = null;
      target.mTvSalary = null;
      target.mTvStatus = null;
      target.mTvArrow = null;

      this.target = null;
    }
  }
}
