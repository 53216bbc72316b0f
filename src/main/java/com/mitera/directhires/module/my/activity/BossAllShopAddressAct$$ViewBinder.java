/*
 * Binds BossAllShopAddressAct's views through ButterKnife. bind returns an AddressActBinding that
 * fills the activity's list and title fields and routes taps on the back area to the activity's
 * onClick. The binding keeps the target and the clicked view so that unbind can null the fields
 * and remove the listener.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MListView;

public class BossAllShopAddressAct$$ViewBinder<T extends com.mitera.directhires.module.my.activity.BossAllShopAddressAct> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    return new com.mitera.directhires.module.my.activity.BossAllShopAddressAct$$ViewBinder.AddressActBinding<>(target, finder, source);
  }

  protected static class AddressActBinding<T extends com.mitera.directhires.module.my.activity.BossAllShopAddressAct> implements butterknife.Unbinder {
    protected T target;

    private View clickView;

    protected AddressActBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails the bind if the id is missing from the layout or has another
      // view type, so the layout must contain both views.
      target.lvShopsAddress = finder.findRequiredViewAsType(source, R.id.lv_shops_address, "field 'lvShopsAddress'", MListView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target was already set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvShopsAddress = null;
      target.tvTitle = null;

      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
