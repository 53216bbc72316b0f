/*
 * Binds the four views of a ViewHoldering row and routes clicks on tv_check to the holder's
 * onClick. The constructor looks up and casts each view, and keeps the clickable view so unbind()
 * can detach its listener and null all fields. unbind() works once; a second call throws.
 */
package com.mitera.directhires.module.secondemploy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class AdapterEmployOrder$ViewHoldering$$ViewBinder<T extends AdapterEmployOrder.ViewHoldering>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new HolderingViewBinding<>(target, finder, source);
  }

  protected static class HolderingViewBinding<T extends AdapterEmployOrder.ViewHoldering> implements Unbinder {
    protected T target;

    /**
     * Kept separately because unbind() must remove the listener after target.mTvCheck has been
     * nulled.
     */
    private View clickView;

    protected HolderingViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
      target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
      target.mIvType = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
      // Fetched as a plain View first so the same instance serves both the field cast and the
      // click listener.
      View view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
      target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
      clickView = view;
      // The debouncing listener drops rapid repeat clicks and forwards one click to the holder's
      // onClick with the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mTvJob = null;
      target.mTvSalary = null;
      target.mIvType = null;
      target.mTvCheck = null;
      // Detaching the listener drops its reference to target, so the holder is not kept alive by
      // the view.
      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
