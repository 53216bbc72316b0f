/*
 * ButterKnife view binder for HotJobPriceAdapter.ViewHolder. bind creates a BindingUnbinder whose
 * constructor finds six views in source and assigns them to the holder's fields, and unbind sets
 * those fields back to null. Every lookup is required, so a missing view or one of the wrong type
 * makes binding fail instead of leaving a null field.
 */
package com.mitera.directhires.module.hotjob.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HotJobPriceAdapter$ViewHolder$$ViewBinder<T extends HotJobPriceAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BindingUnbinder<>(target, finder, source);
    }

    protected static class BindingUnbinder<T extends HotJobPriceAdapter.ViewHolder> implements Unbinder {
        /**
         * Set only between binding and unbind; null means the bindings are already cleared.
         */
        protected T target;

        protected BindingUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.ivLeftTop = finder.findRequiredViewAsType(source, R.id.iv_left_top, "field \'ivLeftTop\'", ImageView.class);
            target.tvPricePeriod = finder.findRequiredViewAsType(source, R.id.tv_price_period, "field \'tvPricePeriod\'", TextView.class);
            target.tvPeriod = finder.findRequiredViewAsType(source, R.id.tv_period, "field \'tvPeriod\'", TextView.class);
            target.tvDiscountDesc = finder.findRequiredViewAsType(source, R.id.tv_discount_desc, "field \'tvDiscountDesc\'", TextView.class);
            target.tvNewPrice = finder.findRequiredViewAsType(source, R.id.tv_new_price, "field \'tvNewPrice\'", TextView.class);
            target.ivSelect = finder.findRequiredViewAsType(source, R.id.iv_select_2, "field \'ivSelect\'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind works once: it nulls target at the end, so a second call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivLeftTop = null;
            target.tvPricePeriod = null;
            target.tvPeriod = null;
            target.tvDiscountDesc = null;
            target.tvNewPrice = null;
            target.ivSelect = null;

            this.target = null;
        }
    }
}
