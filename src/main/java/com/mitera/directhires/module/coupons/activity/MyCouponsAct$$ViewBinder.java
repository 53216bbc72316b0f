/*
 * Connects MyCouponsAct's views to its fields and its click handling. Eight fields are filled by
 * id, and six views send their clicks to the activity's single onClick method. Two of those views
 * are both a field and a click source, so the same looked-up view is cast into the field and also
 * given the listener. unbind clears every field, detaches all six listeners and drops the target,
 * so it can run only once.
 */
package com.mitera.directhires.module.coupons.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class MyCouponsAct$$ViewBinder<T extends MyCouponsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new MyCouponsBinding<>(target, finder, source);
  }

  protected static class MyCouponsBinding<T extends MyCouponsAct> implements Unbinder {
    protected T target;

    /**
     * view1 to view6 hold the six click sources in lookup order so that unbind can remove their
     * listeners.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    protected MyCouponsBinding(T target, Finder finder, Object source) {
      this.target = target;

      // A scratch reference reused for each click-source lookup before it is copied into its
      // numbered field.
      View view;
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
      target.mTvCoupons = finder.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
      target.mTvCouponsUseRecord = finder.findRequiredViewAsType(source, R.id.tv_coupons_use_record, "field 'mTvCouponsUseRecord'", TextView.class);
      // The indicators are assigned as plain View, with no type cast or check.
      target.mIndicatorCoupons = finder.findRequiredView(source, R.id.indicator_coupons, "field 'mIndicatorCoupons'");
      target.mIndicatorCouponsUseRecord = finder.findRequiredView(source, R.id.indicator_coupons_use_record, "field 'mIndicatorCouponsUseRecord'");
      target.mRlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_title_ic, "field 'mIvTitleIc' and method 'onClick'");
      // castView converts the already-found view to the field's type; the quoted text names the
      // field if the cast fails.
      target.mIvTitleIc = finder.castView(view, R.id.iv_title_ic, "field 'mIvTitleIc'");
      view1 = view;
      // The debouncing listener ignores clicks that follow too quickly, so a fast double tap
      // reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_coupons_title, "field 'mTvCouponsTitle' and method 'onClick'");
      target.mTvCouponsTitle = finder.castView(view, R.id.tv_coupons_title, "field 'mTvCouponsTitle'");
      view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These four views are click-only, and no activity field keeps them.
      view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
      view3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_tab_coupons, "method 'onClick'");
      view4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_tab_coupons_use_record, "method 'onClick'");
      view5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_obtain_coupons_code, "method 'onClick'");
      view6 = view;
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
      // target is nulled at the end of this method, so a second call stops here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mTvCoupons = null;
      target.mTvCouponsUseRecord = null;
      target.mIndicatorCoupons = null;
      target.mIndicatorCouponsUseRecord = null;
      target.mRlTitle = null;
      target.mIvTitleIc = null;
      target.mTvCouponsTitle = null;

      // Each listener captures the activity, so leaving one attached would keep the activity
      // reachable through its view.
      view1.setOnClickListener(null);
      view1 = null;
      view2.setOnClickListener(null);
      view2 = null;
      view3.setOnClickListener(null);
      view3 = null;
      view4.setOnClickListener(null);
      view4 = null;
      view5.setOnClickListener(null);
      view5 = null;
      view6.setOnClickListener(null);
      view6 = null;

      this.target = null;
    }
  }
}
