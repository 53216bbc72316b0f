package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the three route buttons and the shop info view, and sends clicks on them and on the back
 * view to target.onClick.
 */
public class BossMapShow$$ViewBinder<T extends BossMapShow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends BossMapShow> implements Unbinder {
    protected T target;

    private View radioBusView;

    private View radioCarView;

    private View radioWalkView;

    private View backView;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, 2131755610, "field 'mRadioBus' and method 'onClick'");
      target.mRadioBus = finder.castView(view, 2131755610, "field 'mRadioBus'");
      radioBusView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap does not redraw the
      // same route twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, 2131755609, "field 'mRadioCar' and method 'onClick'");
      target.mRadioCar = finder.castView(view, 2131755609, "field 'mRadioCar'");
      radioCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, 2131755611, "field 'mRadioWalk' and method 'onClick'");
      target.mRadioWalk = finder.castView(view, 2131755611, "field 'mRadioWalk'");
      radioWalkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvShopInfo = finder.findRequiredViewAsType(source, 2131755613, "field 'mTvShopInfo'", TextView.class);
      view = finder.findRequiredView(source, 2131755607, "method 'onClick'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mRadioBus = null;

      target.mRadioCar = null;

      target.mRadioWalk = null;

      target.mTvShopInfo = null;

      // Clears the listeners so the views no longer hold a reference to the activity through
      // target.
      radioBusView.setOnClickListener(null);
      radioBusView = null;
      radioCarView.setOnClickListener(null);
      radioCarView = null;
      radioWalkView.setOnClickListener(null);
      radioWalkView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
