/*
 * Binds the title, count and more-link views of CreditGetOrLostAdapter's CreditHasTitleViewHolder
 * by id, and clears them on unbind. The unbinder's constructor does the lookups, so bind returns
 * with the holder already filled. unbind nulls the three fields and then its own holder reference,
 * after which another unbind throws IllegalStateException.
 */
package com.mitera.directhires.module.credit.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CreditGetOrLostAdapter$CreditHasTitleViewHolder$$ViewBinder<T extends CreditGetOrLostAdapter.CreditHasTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditHasTitleViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class CreditHasTitleViewHolderUnbinder<T extends CreditGetOrLostAdapter.CreditHasTitleViewHolder> implements Unbinder {
    protected T holder;

    protected CreditHasTitleViewHolderUnbinder(T holder, Finder finder, Object source) {
      this.holder = holder;
      holder.tvCreditHasOrLostTitle = finder.findRequiredViewAsType(source, R.id.tv_credit_has_or_lost_title, "field 'tvCreditHasOrLostTitle'", TextView.class);
      holder.tvCreditHasOrLostNum = finder.findRequiredViewAsType(source, R.id.tv_credit_has_or_lost_num, "field 'tvCreditHasOrLostNum'", TextView.class);
      // No click listener is attached here. The holder sets its own on tvCreditMore each time it
      // binds.
      holder.tvCreditMore = finder.findRequiredViewAsType(source, R.id.tv_credit_more, "field 'tvCreditMore'", TextView.class);
    }

    @Override
    public void unbind() {
      T holder = this.holder;
      // A null holder means unbind has already run once.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.tvCreditHasOrLostTitle = null;
      holder.tvCreditHasOrLostNum = null;
      holder.tvCreditMore = null;

      this.holder = null;
    }
  }
}
