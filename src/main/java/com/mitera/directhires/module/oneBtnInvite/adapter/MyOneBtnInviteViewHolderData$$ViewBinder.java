/*
 * Connects a MyOneBtnInviteViewHolderData to the views of one history row. bind builds a binding
 * that looks up five required views in source by id and stores them in the holder's fields, and
 * unbind sets those fields back to null. The stored target marks the binding as still active, so
 * it can be unbound only once.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyOneBtnInviteViewHolderData$$ViewBinder<T extends MyOneBtnInviteViewHolderData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MyOneBtnInviteViewHolderDataBinding<>(target, finder, source);
  }

  protected static class MyOneBtnInviteViewHolderDataBinding<T extends MyOneBtnInviteViewHolderData> implements Unbinder {
    protected T target;

    protected MyOneBtnInviteViewHolderDataBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup also checks the view type, so a row layout that lacks one of these
      // ids or uses another view class fails at bind time rather than on first use.
      target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvPersonNum = finder.findRequiredViewAsType(source, R.id.tv_person_num_my_one_btn_invite, "field 'mTvPersonNum'", TextView.class);
      target.mTvBranchShopName = finder.findRequiredViewAsType(source, R.id.tv_branch_shop_name_my_one_btn_invite, "field 'mTvBranchShopName'", TextView.class);
      target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right_my_one_btn_invite, "field 'ivArrowRight'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvJobTitle = null;
      target.mTvTime = null;
      target.mTvPersonNum = null;
      target.mTvBranchShopName = null;
      target.ivArrowRight = null;

      this.target = null;
    }
  }
}
