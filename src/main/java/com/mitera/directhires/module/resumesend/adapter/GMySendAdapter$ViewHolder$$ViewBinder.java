/*
 * Looks up each widget of one sent-item row in a source view and stores it in the matching
 * ViewHolder field, then clears those fields again on unbind. bind creates a ViewHolderUnbinder
 * whose constructor does every lookup at once, so the holder is fully populated when bind returns.
 * The returned Unbinder is the only way to release the references, and a second unbind throws.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.CusProgressBar;

public class GMySendAdapter$ViewHolder$$ViewBinder<T extends GMySendAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these references later, so the caller
    // has to keep it.
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends GMySendAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at once if the id is missing from the source view, and the
      // quoted field name is the description that appears in that failure.
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mJobName = finder.findRequiredViewAsType(source, R.id.job_name, "field 'mJobName'", TextView.class);
      target.mTvJobType = finder.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
      target.mTvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
      target.mTvMoneyStr = finder.findRequiredViewAsType(source, R.id.tv_money_str, "field 'mTvMoneyStr'", TextView.class);
      target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
      target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
      target.mIvStatus = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
      target.mTv = finder.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
      target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CusProgressBar.class);
      target.mTv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
      target.mTv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
      target.mTvTimeStatus = finder.findRequiredViewAsType(source, R.id.tv_time_status, "field 'mTvTimeStatus'", TextView.class);
      // mLinExpired is a plain View field, so no cast to a widget type is requested here.
      target.mLinExpired = finder.findRequiredView(source, R.id.lin_expired, "field 'mLinExpired'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTime = null;
      target.mJobName = null;
      target.mTvJobType = null;
      target.mTvDistance = null;
      target.mTvMoneyStr = null;
      target.mTvArea = null;
      target.mTvShopName = null;
      target.mIvStatus = null;
      target.mTv = null;
      target.mTvStatus = null;
      target.mTvTip = null;
      target.mProgressBar = null;
      target.mTv1 = null;
      target.mTv2 = null;
      target.mTvTimeStatus = null;
      target.mLinExpired = null;

      // Target is cleared last, which lets the null check above catch any repeat call.
      this.target = null;
    }
  }
}
