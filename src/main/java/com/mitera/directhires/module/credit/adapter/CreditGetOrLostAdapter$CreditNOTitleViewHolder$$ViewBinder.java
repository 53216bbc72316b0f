/*
 * Looks up the five views of CreditGetOrLostAdapter's CreditNOTitleViewHolder and assigns them to
 * the holder's fields: three text lines, a date and an ImageView. The lookups run in the
 * unbinder's constructor. unbind nulls the fields and the holder reference, so a repeated unbind
 * throws IllegalStateException.
 */
package com.mitera.directhires.module.credit.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CreditGetOrLostAdapter$CreditNOTitleViewHolder$$ViewBinder<T extends CreditGetOrLostAdapter.CreditNOTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditNOTitleViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class CreditNOTitleViewHolderUnbinder<T extends CreditGetOrLostAdapter.CreditNOTitleViewHolder> implements Unbinder {
    protected T holder;

    protected CreditNOTitleViewHolderUnbinder(T holder, Finder finder, Object source) {
      this.holder = holder;
      holder.tvCreditBehaviorDes = finder.findRequiredViewAsType(source, R.id.tv_credit_behavior_des, "field 'tvCreditBehaviorDes'", TextView.class);
      holder.tvCreditDes = finder.findRequiredViewAsType(source, R.id.tv_credit_des, "field 'tvCreditDes'", TextView.class);
      holder.tvCreditName = finder.findRequiredViewAsType(source, R.id.tv_credit_name, "field 'tvCreditName'", TextView.class);
      // ivCreditImg is requested as a plain ImageView, matching the holder's setImageResource
      // call, while the other rows use SimpleDraweeView.
      holder.ivCreditImg = finder.findRequiredViewAsType(source, R.id.iv_credit_img, "field 'ivCreditImg'", ImageView.class);
      holder.tvCreditDate = finder.findRequiredViewAsType(source, R.id.tv_credit_date, "field 'tvCreditDate'", TextView.class);
    }

    @Override
    public void unbind() {
      T holder = this.holder;
      // A null holder means unbind has already cleared these fields.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.tvCreditBehaviorDes = null;
      holder.tvCreditDes = null;
      holder.tvCreditName = null;
      holder.ivCreditImg = null;
      holder.tvCreditDate = null;

      this.holder = null;
    }
  }
}
