/*
 * Binds the views of CreditStrategyAdapter's CreditStrategyViewHolder and routes taps on the
 * complete button to the holder's onclick. The unbinder's constructor looks up each view by id,
 * keeps the button view in clickView and gives it a DebouncingOnClickListener. unbind nulls the
 * fields, removes that listener and drops clickView and the holder, so a second unbind throws.
 */
package com.mitera.directhires.module.credit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class CreditStrategyAdapter$CreditStrategyViewHolder$$ViewBinder<T extends CreditStrategyAdapter.CreditStrategyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditStrategyViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class CreditStrategyViewHolderUnbinder<T extends CreditStrategyAdapter.CreditStrategyViewHolder> implements Unbinder {
    protected T holder;

    /**
     * Kept so unbind can remove the listener. The holder's own mTvGoComplete field is nulled
     * first, so it can't be used for that.
     */
    private View clickView;

    protected CreditStrategyViewHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;
      holder.mIvStrategyIc = finder.findRequiredViewAsType(source, R.id.iv_strategy_ic, "field 'mIvStrategyIc'", SimpleDraweeView.class);
      holder.mTvStrategyName = finder.findRequiredViewAsType(source, R.id.tv_strategy_name, "field 'mTvStrategyName'", TextView.class);
      holder.mTvStrategyDes = finder.findRequiredViewAsType(source, R.id.tv_strategy_des, "field 'mTvStrategyDes'", TextView.class);
      View view;
      // One lookup serves both the field and the click handler, so the id must exist. castView
      // then types the view for the TextView field.
      view = finder.findRequiredView(source, R.id.tv_go_complete, "field 'mTvGoComplete' and method 'onclick'");
      holder.mTvGoComplete = finder.castView(view, R.id.tv_go_complete, "field 'mTvGoComplete'");
      clickView = view;
      // The debouncing listener collapses rapid repeat taps into a single onclick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          holder.onclick(v);
        }
      });
      holder.mTvAlreadyComplete = finder.findRequiredViewAsType(source, R.id.tv_already_complete, "field 'mTvAlreadyComplete'", TextView.class);
    }

    @Override
    public void unbind() {
      T holder = this.holder;
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mIvStrategyIc = null;
      holder.mTvStrategyName = null;
      holder.mTvStrategyDes = null;
      holder.mTvGoComplete = null;
      holder.mTvAlreadyComplete = null;

      // Removes the listener so the view no longer holds the holder through it.
      clickView.setOnClickListener(null);
      clickView = null;
      this.holder = null;
    }
  }
}
