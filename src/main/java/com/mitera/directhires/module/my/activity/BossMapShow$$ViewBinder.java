/*
 * Connects a BossMapShow screen to its layout. bind hands the finder, target and source to a
 * holder. The holder's constructor looks up each required view, stores the radio buttons and
 * shop-info text in the target's fields, and routes clicks on the three radio buttons and the back
 * control to the target's onClick through debouncing listeners. The holder keeps its own
 * references to the clickable views so that unbind can detach their listeners. unbind clears both
 * the target's fields and the holder's state, and may run only once.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BossMapShow$$ViewBinder<T extends BossMapShow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  /**
   * Keeps the click-wired views apart from the target's fields because the back control has no
   * field, yet its listener still has to be removed on unbind.
   */
  protected static class ViewBinderHolder<T extends BossMapShow> implements Unbinder {
    protected T target;

    private View radioBusView;

    private View radioCarView;

    private View radioWalkView;

    private View backView;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails on a missing id and uses the description string to say which field
      // and method needed it. castView then checks that the view's type suits the field.
      view = finder.findRequiredView(source, R.id.radio_bus, "field 'mRadioBus' and method 'onClick'");
      target.mRadioBus = finder.castView(view, R.id.radio_bus, "field 'mRadioBus'");
      radioBusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.radio_car, "field 'mRadioCar' and method 'onClick'");
      target.mRadioCar = finder.castView(view, R.id.radio_car, "field 'mRadioCar'");
      radioCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.radio_walk, "field 'mRadioWalk' and method 'onClick'");
      target.mRadioWalk = finder.castView(view, R.id.radio_walk, "field 'mRadioWalk'");
      radioWalkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvShopInfo = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'mTvShopInfo'", TextView.class);
      // The back control is looked up only to attach a listener, so no target field is set for it.
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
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
      // A null target marks a holder that is already unbound, so a second call throws instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mRadioBus = null;

      target.mRadioCar = null;

      target.mRadioWalk = null;

      target.mTvShopInfo = null;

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
