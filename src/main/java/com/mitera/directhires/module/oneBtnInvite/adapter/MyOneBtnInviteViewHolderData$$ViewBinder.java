package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Fills the five views MyOneBtnInviteViewHolderData reads. Each lookup throws if the item layout
 * lacks that view.
 */
public class MyOneBtnInviteViewHolderData$$ViewBinder<T extends MyOneBtnInviteViewHolderData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MyOneBtnInviteViewHolderDataBinding<>(target, finder, source);
  }

  protected static class MyOneBtnInviteViewHolderDataBinding<T extends MyOneBtnInviteViewHolderData> implements Unbinder {
    protected T target;

    protected MyOneBtnInviteViewHolderDataBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvJobTitle = finder.findRequiredViewAsType(source, 2131755563, "field 'mTvJobTitle'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, 2131755947, "field 'mTvTime'", TextView.class);
      target.mTvPersonNum = finder.findRequiredViewAsType(source, 2131755474, "field 'mTvPersonNum'", TextView.class);
      target.mTvBranchShopName = finder.findRequiredViewAsType(source, 2131755630, "field 'mTvBranchShopName'", TextView.class);
      target.ivArrowRight = finder.findRequiredViewAsType(source, 2131755297, "field 'ivArrowRight'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the holder from keeping its views alive. A bindData call after
      // this would hit null views.
      target.mTvJobTitle = null;
      target.mTvTime = null;
      target.mTvPersonNum = null;
      target.mTvBranchShopName = null;
      target.ivArrowRight = null;

      this.target = null;
    }
  }
}
