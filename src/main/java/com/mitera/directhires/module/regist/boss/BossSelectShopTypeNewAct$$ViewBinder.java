/*
 * Binds the shop-type activity's five view fields to their layout views and clears them again.
 * bind makes one ActBinding per call, whose constructor looks up each view by id, and unbind nulls
 * the same fields. The target reference records whether the binding is still live, so bind and
 * unbind must run in that order, once each.
 */
package com.mitera.directhires.module.regist.boss;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class BossSelectShopTypeNewAct$$ViewBinder<T extends BossSelectShopTypeNewAct>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ActBinding<>(target, finder, source);
  }

  protected static class ActBinding<T extends BossSelectShopTypeNewAct> implements Unbinder {
    protected T target;

    protected ActBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a view missing from the layout, or of another class,
      // fails here with the field named in the message.
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", GCommonTitleBar.class);
      target.mTvTipOne = finder.findRequiredViewAsType(source, R.id.tv_tip_one, "field 'mTvTipOne'", TextView.class);
      target.mTvTipTwo = finder.findRequiredViewAsType(source, R.id.tv_tip_two, "field 'mTvTipTwo'", TextView.class);
      target.mRvShopType = finder.findRequiredViewAsType(source, R.id.rv_shop_type, "field 'mRvShopType'", RecyclerView.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.mTvTipOne = null;
      target.mTvTipTwo = null;
      target.mRvShopType = null;
      target.mScrollView = null;

      this.target = null;
    }
  }
}
