/*
 * Binds the icon, description and divider views of CreditPrivilegeAdapter's
 * CreditPrivilegeViewHolder by id, and releases them on unbind. The lookups happen when bind
 * builds the unbinder. unbind nulls the three fields and its holder reference, so a second call
 * throws.
 */
package com.mitera.directhires.module.credit.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class CreditPrivilegeAdapter$CreditPrivilegeViewHolder$$ViewBinder<T extends CreditPrivilegeAdapter.CreditPrivilegeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditPrivilegeViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class CreditPrivilegeViewHolderUnbinder<T extends CreditPrivilegeAdapter.CreditPrivilegeViewHolder> implements Unbinder {
    protected T holder;

    protected CreditPrivilegeViewHolderUnbinder(T holder, Finder finder, Object source) {
      this.holder = holder;
      holder.mIvPrivilegeIc = finder.findRequiredViewAsType(source, R.id.iv_privilege_ic, "field 'mIvPrivilegeIc'", SimpleDraweeView.class);
      holder.mTvPrivilegeDes = finder.findRequiredViewAsType(source, R.id.tv_privilege_des, "field 'mTvPrivilegeDes'", TextView.class);
      // The divider is fetched with findRequiredView and no type cast because the holder field is
      // a plain View.
      holder.mViewPrivilegeLine = finder.findRequiredView(source, R.id.view_privilege_line, "field 'mViewPrivilegeLine'");
    }

    @Override
    public void unbind() {
      T holder = this.holder;
      // Rejects a second unbind once the holder reference is gone.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mIvPrivilegeIc = null;
      holder.mTvPrivilegeDes = null;
      holder.mViewPrivilegeLine = null;

      this.holder = null;
    }
  }
}
