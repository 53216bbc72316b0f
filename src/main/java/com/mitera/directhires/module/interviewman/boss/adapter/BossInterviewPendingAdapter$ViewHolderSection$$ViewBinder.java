/*
 * Binds the single section-title text view of a ViewHolderSection by id and clears it on unbind.
 * The unbinder keeps the target only until unbind runs, and a second call throws.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossInterviewPendingAdapter$ViewHolderSection$$ViewBinder<T extends BossInterviewPendingAdapter.ViewHolderSection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SectionViewHolderUnbinder(target, finder, source);
  }

  protected static class SectionViewHolderUnbinder<T extends BossInterviewPendingAdapter.ViewHolderSection> implements Unbinder {
    protected T target;

    protected SectionViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required, so a layout without tv_section fails as soon as the binder runs.
      target.tvSection = finder.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSection = null;

      this.target = null;
    }
  }
}
