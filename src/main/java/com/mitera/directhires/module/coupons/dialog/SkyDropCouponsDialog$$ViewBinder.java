/*
 * Binds the sky-drop coupon dialog's views through ButterKnife's Finder. bind creates a
 * SkyDropBinding, and its constructor does all the work: it looks up each required view in source,
 * stores it in the dialog's package-private fields, and hooks the claim and close views to the
 * dialog's onClick. The binding keeps the target and both clickable views so that unbind can later
 * null the dialog's fields and detach the two listeners. A second unbind throws because target is
 * already null.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SkyDropCouponsDialog$$ViewBinder<T extends SkyDropCouponsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor, and the returned Unbinder is the only handle for
    // undoing it.
    return new SkyDropBinding<>(target, finder, source);
  }

  protected static class SkyDropBinding<T extends SkyDropCouponsDialog> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.mTvObtainCoupons because unbind nulls that field before it detaches
     * this view's listener.
     */
    private View obtainCouponsView;

    /**
     * The close icon has no field on the dialog, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View closeView;

    protected SkyDropBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description if the layout lacks this id. The view
      // is both a field and a click target, so it is found once and then cast.
      view = finder.findRequiredView(source, R.id.tv_obtain_coupons, "field 'mTvObtainCoupons' and method 'onClick'");
      target.mTvObtainCoupons = finder.castView(view, R.id.tv_obtain_coupons, "field 'mTvObtainCoupons'");
      obtainCouponsView = view;
      // Taps pass through ButterKnife's debouncing listener before reaching the dialog's onClick,
      // which tells the two buttons apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The remaining lookups also check the type, so a view of another class under one of these
      // ids fails here rather than at first use.
      target.mLlCouponsOne = finder.findRequiredViewAsType(source, R.id.ll_coupons_one, "field 'mLlCouponsOne'", LinearLayout.class);
      target.mTvCouponsMoneyOne = finder.findRequiredViewAsType(source, R.id.tv_coupons_money_one, "field 'mTvCouponsMoneyOne'", TextView.class);
      target.mTvCouponsNameOne = finder.findRequiredViewAsType(source, R.id.tv_coupons_name_one, "field 'mTvCouponsNameOne'", TextView.class);
      target.mTvCouponsContentOne = finder.findRequiredViewAsType(source, R.id.tv_coupons_content_one, "field 'mTvCouponsContentOne'", TextView.class);
      target.mLlCouponsTwo = finder.findRequiredViewAsType(source, R.id.ll_coupons_two, "field 'mLlCouponsTwo'", LinearLayout.class);
      target.mTvCouponsMoneyTwo = finder.findRequiredViewAsType(source, R.id.tv_coupons_money_two, "field 'mTvCouponsMoneyTwo'", TextView.class);
      target.mTvCouponsNameTwo = finder.findRequiredViewAsType(source, R.id.tv_coupons_name_two, "field 'mTvCouponsNameTwo'", TextView.class);
      target.mTvCouponsContentTwo = finder.findRequiredViewAsType(source, R.id.tv_coupons_content_two, "field 'mTvCouponsContentTwo'", TextView.class);
      target.mLlCouponsThree = finder.findRequiredViewAsType(source, R.id.ll_coupons_three, "field 'mLlCouponsThree'", LinearLayout.class);
      target.mTvCouponsMoneyThree = finder.findRequiredViewAsType(source, R.id.tv_coupons_money_three, "field 'mTvCouponsMoneyThree'", TextView.class);
      target.mTvCouponsNameThree = finder.findRequiredViewAsType(source, R.id.tv_coupons_name_three, "field 'mTvCouponsNameThree'", TextView.class);
      target.mTvCouponsContentThree = finder.findRequiredViewAsType(source, R.id.tv_coupons_content_three, "field 'mTvCouponsContentThree'", TextView.class);
      target.mIvCouponsMoneyOne = finder.findRequiredViewAsType(source, R.id.iv_coupons_money_one, "field 'mIvCouponsMoneyOne'", SimpleDraweeView.class);
      target.mIvCouponsMoneyTwo = finder.findRequiredViewAsType(source, R.id.iv_coupons_money_two, "field 'mIvCouponsMoneyTwo'", SimpleDraweeView.class);
      target.mIvCouponsMoneyThree = finder.findRequiredViewAsType(source, R.id.iv_coupons_money_three, "field 'mIvCouponsMoneyThree'", SimpleDraweeView.class);
      target.mLlObtainCoupons = finder.findRequiredViewAsType(source, R.id.ll_obtain_coupons, "field 'mLlObtainCoupons'", LinearLayout.class);
      // Looked up only for its click, so nothing is stored on the target.
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView = view;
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
      // Guards against a second unbind, since the first one sets target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvObtainCoupons = null;
      target.mLlCouponsOne = null;
      target.mTvCouponsMoneyOne = null;
      target.mTvCouponsNameOne = null;
      target.mTvCouponsContentOne = null;
      target.mLlCouponsTwo = null;
      target.mTvCouponsMoneyTwo = null;
      target.mTvCouponsNameTwo = null;
      target.mTvCouponsContentTwo = null;
      target.mLlCouponsThree = null;
      target.mTvCouponsMoneyThree = null;
      target.mTvCouponsNameThree = null;
      target.mTvCouponsContentThree = null;
      target.mIvCouponsMoneyOne = null;
      target.mIvCouponsMoneyTwo = null;
      target.mIvCouponsMoneyThree = null;
      target.mLlObtainCoupons = null;

      // Removing the listeners stops the views from holding a reference back to the dialog through
      // the anonymous listeners.
      obtainCouponsView.setOnClickListener(null);
      obtainCouponsView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
