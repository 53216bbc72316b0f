/*
 * ButterKnife binder for ImageShowAct. bind returns an unbinder whose constructor looks up the
 * pager and counter views in source and stores them in the activity's fields. unbind clears both
 * fields and the target, and throws IllegalStateException if called again.
 */
package com.mitera.directhires.module.main.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.ViewPagerFixed;

public class ImageShowAct$$ViewBinder<T extends ImageShowAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ImageShowUnbinder<>(target, finder, source);
  }

  protected static class ImageShowUnbinder<T extends ImageShowAct> implements Unbinder {
    protected T target;

    protected ImageShowUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups: a missing id or a wrong view type makes binding fail instead
      // of leaving the field null.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerFixed.class);
      target.mTvCount = finder.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mTvCount = null;

      this.target = null;
    }
  }
}
