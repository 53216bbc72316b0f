/*
 * Binds the eleven views of a ViewHolderDone row by looking each one up by resource id in the
 * source and casting it to the declared widget type, then lets the holder drop them again. bind()
 * creates a DoneViewBinding, whose constructor does every lookup, and the returned Unbinder clears
 * every field in unbind(). Each binding can be unbound only once, because unbind() nulls target
 * and a second call finds it null and throws.
 */
package com.mitera.directhires.module.secondemploy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class AdapterEmployOrder$ViewHolderDone$$ViewBinder<T extends AdapterEmployOrder.ViewHolderDone>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DoneViewBinding<>(target, finder, source);
  }

  protected static class DoneViewBinding<T extends AdapterEmployOrder.ViewHolderDone> implements Unbinder {
    /**
     * Held only between binding and unbind(); null afterwards marks the binding as cleared.
     */
    protected T target;

    protected DoneViewBinding(T target, Finder finder, Object source) {
      // Stored before the lookups so unbind() can reach the same holder whose fields are assigned
      // below.
      this.target = target;

      // Each lookup is required, so a layout without the id fails here rather than leaving a null
      // field, and the quoted text names the field in that error.
      target.mTvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
      target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
      target.mIvType = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvShowTime = finder.findRequiredViewAsType(source, R.id.tv_show_time, "field 'mTvShowTime'", TextView.class);
      target.mTvShowTimePlus = finder.findRequiredViewAsType(source, R.id.tv_show_time_plus, "field 'mTvShowTimePlus'", TextView.class);
      target.mTvCareCount = finder.findRequiredViewAsType(source, R.id.tv_care_count, "field 'mTvCareCount'", TextView.class);
      target.mTvCareCountPlus = finder.findRequiredViewAsType(source, R.id.tv_care_count_plus, "field 'mTvCareCountPlus'", TextView.class);
      target.mTvWillCount = finder.findRequiredViewAsType(source, R.id.tv_will_count, "field 'mTvWillCount'", TextView.class);
      target.mTvShowTimeOver = finder.findRequiredViewAsType(source, R.id.tv_show_time_over, "field 'mTvShowTimeOver'", TextView.class);
      target.mTvCareCountOver = finder.findRequiredViewAsType(source, R.id.tv_care_count_over, "field 'mTvCareCountOver'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind(), which would otherwise null the fields of a holder
      // already cleared.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mTvJob = null;
      target.mTvSalary = null;
      target.mIvType = null;
      target.mTvTime = null;
      target.mTvShowTime = null;
      target.mTvShowTimePlus = null;
      target.mTvCareCount = null;
      target.mTvCareCountPlus = null;
      target.mTvWillCount = null;
      target.mTvShowTimeOver = null;
      target.mTvCareCountOver = null;

      // Clearing the reference lets the holder be collected and arms the guard above.
      this.target = null;
    }
  }
}
