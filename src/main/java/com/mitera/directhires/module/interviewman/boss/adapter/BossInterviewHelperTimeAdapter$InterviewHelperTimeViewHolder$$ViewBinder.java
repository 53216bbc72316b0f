/*
 * Fills the three view fields of an InterviewHelperTimeViewHolder from a bound layout and clears
 * them again on unbind. bind creates an unbinder whose constructor looks up each view by id and
 * assigns it to the target, while unbind nulls the same fields and drops its own target reference.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossInterviewHelperTimeAdapter$InterviewHelperTimeViewHolder$$ViewBinder<T extends BossInterviewHelperTimeAdapter.InterviewHelperTimeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InterviewHelperTimeViewHolderUnbinder(target, finder, source);
  }

  protected static class InterviewHelperTimeViewHolderUnbinder<T extends BossInterviewHelperTimeAdapter.InterviewHelperTimeViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed, so the layout must contain all three ids with the
     * matching widget classes.
     */
    protected InterviewHelperTimeViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
      target.mTvDefiniteTime = finder.findRequiredViewAsType(source, R.id.tv_definite_time, "field 'mTvDefiniteTime'", TextView.class);
      target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of passing silently, because the first call nulled the
      // stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvDate = null;
      target.mTvDefiniteTime = null;
      target.ivDelete = null;

      this.target = null;
    }
  }
}
