/*
 * ButterKnife binder for GuideAct. bind returns an unbinder whose constructor finds the pager,
 * indicator and surf_now views in source, stores them in the activity's fields, and routes
 * debounced clicks on surf_now to GuideAct.onClick. unbind reverses this once, nulling the fields
 * and detaching the listener; a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordera.http.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideAct$$ViewBinder<T extends GuideAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GuideViewUnbinder<>(target, finder, source);
  }

  protected static class GuideViewUnbinder<T extends GuideAct> implements Unbinder {
    protected T target;

    private View clickView;

    protected GuideViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // These are required lookups, so binding fails if the layout lacks one of these ids instead
      // of leaving a field null.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
      view = finder.findRequiredView(source, R.id.surf_now, "field 'surfNow' and method 'onClick'");
      target.surfNow = finder.castView(view, R.id.surf_now, "field 'surfNow'");
      // The clicked view is kept so unbind can remove its listener after the target's fields are
      // cleared.
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewpager = null;
      target.indicator = null;
      target.surfNow = null;

      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
