/*
 * Looks up the expired-coupons list and the empty-state layout by id and stores them in the
 * activity's fields. It also sends clicks on the back view to the activity's onClick, and unbind
 * reverses all of it.
 */
package com.mitera.directhires.module.coupons.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ExpiredCouponsAct$$ViewBinder<T extends ExpiredCouponsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ExpiredCouponsBinding<>(target, finder, source);
  }

  protected static class ExpiredCouponsBinding<T extends ExpiredCouponsAct> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View view;

    protected ExpiredCouponsBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup needs its id present in source; the quoted text names the field in
      // the failure raised otherwise.
      target.mLvExpiredCoupons = finder.findRequiredViewAsType(source, R.id.lv_expired_coupons, "field 'mLvExpiredCoupons'", ListView.class);
      target.mLlNoCoupons = finder.findRequiredViewAsType(source, R.id.ll_no_coupons, "field 'mLlNoCoupons'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvExpiredCoupons = null;
      target.mLlNoCoupons = null;

      view.setOnClickListener(null);
      view = null;

      this.target = null;
    }
  }
}
