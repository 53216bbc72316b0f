/*
 * Binds and releases the five view fields of CreditAuthAdapter's CreditWithoutAuthViewHolder for
 * ButterKnife. bind hands the target to an unbinder whose constructor looks up each view by id in
 * the source and assigns it to the holder. unbind later nulls those fields and the holder
 * reference. Each unbinder works once, so a second unbind throws.
 */
package com.mitera.directhires.module.credit.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class CreditAuthAdapter$CreditWithoutAuthViewHolder$$ViewBinder<T extends CreditAuthAdapter.CreditWithoutAuthViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The lookups run in the unbinder's constructor, so the target's fields are already filled
    // when this returns.
    return new CreditWithoutAuthViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class CreditWithoutAuthViewHolderUnbinder<T extends CreditAuthAdapter.CreditWithoutAuthViewHolder> implements Unbinder {
    protected T holder;

    protected CreditWithoutAuthViewHolderUnbinder(T holder, Finder finder, Object source) {
      this.holder = holder;
      // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
      // field name goes into that error message.
      holder.ivWithoutAuth = finder.findRequiredViewAsType(source, R.id.iv_without_auth, "field 'ivWithoutAuth'", SimpleDraweeView.class);
      holder.tvWithoutAuthName = finder.findRequiredViewAsType(source, R.id.tv_without_auth_name, "field 'tvWithoutAuthName'", TextView.class);
      holder.tvWithoutAuthDes = finder.findRequiredViewAsType(source, R.id.tv_without_auth_des, "field 'tvWithoutAuthDes'", TextView.class);
      holder.tvGoAuth = finder.findRequiredViewAsType(source, R.id.tv_go_auth, "field 'tvGoAuth'", TextView.class);
      holder.tvAuthState = finder.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    }

    @Override
    public void unbind() {
      T holder = this.holder;
      // this.holder is nulled at the end of unbind, so this check rejects any second call.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.ivWithoutAuth = null;
      holder.tvWithoutAuthName = null;
      holder.tvWithoutAuthDes = null;
      holder.tvGoAuth = null;
      holder.tvAuthState = null;

      this.holder = null;
    }
  }
}
