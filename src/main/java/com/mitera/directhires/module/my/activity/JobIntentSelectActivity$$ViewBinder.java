/*
 * Butter Knife binder for JobIntentSelectActivity. The constructor looks up five required views,
 * assigns two of them to the activity's fields, and gives every view a debouncing click listener
 * that forwards to onViewClicked. unbind clears the two fields and every listener, then drops the
 * target, so a second unbind throws.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class JobIntentSelectActivity$$ViewBinder<T extends JobIntentSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new UnbinderImpl is made on each bind call; the activity keeps it so it can release the
    // views later.
    return new JobIntentSelectActivity$$ViewBinder.UnbinderImpl<T>(target, finder, source);
  }

  protected static class UnbinderImpl<T extends JobIntentSelectActivity> implements Unbinder {
    protected T target;

    /**
     * These view references are kept only so unbind can remove their listeners.
     */
    private View viewIvLookType;

    private View viewTvLookType;

    private View viewFlTargetJobType1;

    private View viewLlTargetJobType1;

    private View viewCancel;

    protected UnbinderImpl(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is missing from the layout, and the description string
      // is used in its error message.
      view = finder.findRequiredView(source, R.id.iv_look_type, "field 'mIvLookType' and method 'onViewClicked'");
      // castView checks that the view fits the field's declared type.
      target.mIvLookType = finder.castView(view, R.id.iv_look_type, "field 'mIvLookType'");
      viewIvLookType = view;
      // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap calls
      // onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_look_type, "field 'mTvLookType' and method 'onViewClicked'");
      target.mTvLookType = finder.castView(view, R.id.tv_look_type, "field 'mTvLookType'");
      viewTvLookType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This id and the next two bind only the click method, with no field.
      view = finder.findRequiredView(source, R.id.fl_target_job_type_1, "method 'onViewClicked'");
      viewFlTargetJobType1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_target_job_type_1, "method 'onViewClicked'");
      viewLlTargetJobType1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
      viewCancel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a repeated call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvLookType = null;
      target.mTvLookType = null;

      viewIvLookType.setOnClickListener(null);
      viewIvLookType = null;
      viewTvLookType.setOnClickListener(null);
      viewTvLookType = null;
      viewFlTargetJobType1.setOnClickListener(null);
      viewFlTargetJobType1 = null;
      viewLlTargetJobType1.setOnClickListener(null);
      viewLlTargetJobType1 = null;
      viewCancel.setOnClickListener(null);
      viewCancel = null;

      this.target = null;
    }
  }
}
