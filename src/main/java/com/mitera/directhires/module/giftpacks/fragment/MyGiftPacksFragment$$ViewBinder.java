/*
 * Binds and releases the three views that MyGiftPacksFragment needs. bind builds a
 * MyGiftPacksBinding, which looks up each view by id and stores it in a fragment field. unbind
 * later nulls those same fields.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class MyGiftPacksFragment$$ViewBinder<T extends MyGiftPacksFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new MyGiftPacksBinding<>(target, finder, source);
  }

  protected static class MyGiftPacksBinding<T extends com.mitera.directhires.module.giftpacks.fragment.MyGiftPacksFragment> implements butterknife.Unbinder {
    protected T target;

    protected MyGiftPacksBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from the layout or the view has another
      // type, so a layout mismatch fails during bind instead of leaving a null field.
      target.mLvListview = finder.findRequiredViewAsType(source, R.id.lv_listview, "field 'mLvListview'", SwipeRefreshListView.class);
      target.llNoPayData = finder.findRequiredViewAsType(source, R.id.ll_no_pay_data, "field 'llNoPayData'", LinearLayout.class);
      target.tvBuy = finder.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvListview = null;
      target.llNoPayData = null;
      target.tvBuy = null;

      this.target = null;
    }
  }
}
