/*
 * Binds the section title TextView of an InterviewAdapter.ViewHolderSection and returns an
 * Unbinder that later clears it. The constructor does the only lookup. unbind() may run once,
 * since it throws when the target reference is already null.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class InterviewAdapter$ViewHolderSection$$ViewBinder<T extends InterviewAdapter.ViewHolderSection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InterviewViewHolderSectionUnbinder<>(target, finder, source);
  }

  protected static class InterviewViewHolderSectionUnbinder<T extends InterviewAdapter.ViewHolderSection> implements Unbinder {
    protected T target;

    protected InterviewViewHolderSectionUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails with an exception naming tvSection if the source lacks that id or the view is not a
      // TextView.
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
