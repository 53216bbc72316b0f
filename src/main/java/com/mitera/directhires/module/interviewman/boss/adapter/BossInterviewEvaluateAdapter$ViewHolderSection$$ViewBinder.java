/*
 * Binds the single tvSection field of BossInterviewEvaluateAdapter.ViewHolderSection from the
 * tv_section id, and unbind clears it. Unbinding twice throws IllegalStateException.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossInterviewEvaluateAdapter$ViewHolderSection$$ViewBinder<T extends BossInterviewEvaluateAdapter.ViewHolderSection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderSectionBinding<>(target, finder, source);
  }

  protected static class ViewHolderSectionBinding<T extends BossInterviewEvaluateAdapter.ViewHolderSection> implements Unbinder {
    protected T target;

    protected ViewHolderSectionBinding(T target, Finder finder, Object source) {
      this.target = target;

      // The id is required, so a view tree without tv_section fails at bind time.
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
