/*
 * Binds the single section heading TextView of a BossInterviewScheduleAdapter.ViewHolderSection
 * and returns an Unbinder that nulls it again. The lookup happens in the unbinder's constructor.
 * unbind() works once: a later call throws IllegalStateException because the stored target is
 * already null.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossInterviewScheduleAdapter$ViewHolderSection$$ViewBinder<T extends BossInterviewScheduleAdapter.ViewHolderSection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BossViewHolderSectionUnbinder<>(target, finder, source);
  }

  protected static class BossViewHolderSectionUnbinder<T extends BossInterviewScheduleAdapter.ViewHolderSection> implements Unbinder {
    protected T target;

    protected BossViewHolderSectionUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the source has no tv_section view or that view is not a TextView.
      target.tvSection = finder.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSection = null;

      this.target = null;
    }
  }
}
