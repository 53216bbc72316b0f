/*
 * Binds the order-list activity's views and click handlers by resource id, and later releases
 * them. bind hands off to ViewBinding. Its constructor looks up each required view in source,
 * casts it where a type is given, and stores it directly in the activity's package-visible fields.
 * Three views get debounced click listeners that forward to the activity's onClick: the invoice
 * text, the unpaid-orders row and the back button. ViewBinding keeps those three views so that
 * unbind can detach their listeners.
 */
package com.mitera.directhires.module.pay.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyPayOrderListAct$$ViewBinder<T extends MyPayOrderListAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a separate binding, so binding the same target twice gives two
        // Unbinders that each null the same fields.
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends MyPayOrderListAct> implements Unbinder {
        protected T target;
        /**
         * Held only so that unbind can remove the listener; the activity's own field for this view
         * is nulled separately.
         */
        private View fapiaoView;
        private View goUnpayListView;
        private View backView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names the field in the error ButterKnife raises when the id
            // is missing from source. Binding therefore fails here instead of leaving a null field
            // behind.
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager_2,
                    "field 'mViewPager'", ViewPager.class);
            target.llAll = finder.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'",
                    LinearLayout.class);
            target.llReback = finder.findRequiredViewAsType(source, R.id.ll_reback,
                    "field 'llReback'", LinearLayout.class);
            target.llPayed = finder.findRequiredViewAsType(source, R.id.ll_payed,
                    "field 'llPayed'", LinearLayout.class);
            target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all,
                    "field 'tvAll'", TextView.class);
            target.tvReback = finder.findRequiredViewAsType(source, R.id.tv_reback,
                    "field 'tvReback'", TextView.class);
            target.tvPayed = finder.findRequiredViewAsType(source, R.id.tv_payed,
                    "field 'tvPayed'", TextView.class);
            // The indicators are bound as plain View with no cast, because the activity only
            // changes their visibility.
            target.indicatorAll = finder.findRequiredView(source, R.id.indicator_all,
                    "field 'indicatorAll'");
            target.indicatorReback = finder.findRequiredView(source, R.id.indicator_reback,
                    "field 'indicatorReback'");
            target.indicatorPayed = finder.findRequiredView(source, R.id.indicator_payed,
                    "field 'indicatorPayed'");
            // One lookup serves both the field and the click listener, which is why the
            // description names both.
            view = finder.findRequiredView(source, R.id.tv_fapiao,
                    "field 'tvFapiao' and method 'onClick'");
            target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
            this.fapiaoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            view = finder.findRequiredView(source, R.id.rl_go_unpay_list,
                    "field 'mRlGoUnpayList' and method 'onClick'");
            target.mRlGoUnpayList = finder.castView(view,
                    R.id.rl_go_unpay_list, "field 'mRlGoUnpayList'");
            this.goUnpayListView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvTipTop = finder.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'",
                    TextView.class);

            // The back button has no field in the activity; only its listener is attached, so this
            // view is kept purely for unbind.
            view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
            this.backView = view;
            // DebouncingOnClickListener swallows rapid repeat clicks, so one fast double tap does
            // not run onClick twice.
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
            // A second unbind finds target already null and throws, so each binding must be
            // unbound exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            
            target.mViewPager = null;
            target.llAll = null;
            target.llReback = null;
            target.llPayed = null;
            target.tvAll = null;
            target.tvReback = null;
            target.tvPayed = null;
            target.indicatorAll = null;
            target.indicatorReback = null;
            target.indicatorPayed = null;
            target.tvFapiao = null;
            target.mRlGoUnpayList = null;
            target.tvTipTop = null;
            // The listeners are removed through the views held here, because the target's fields
            // were already nulled above.
            this.fapiaoView.setOnClickListener(null);
            this.fapiaoView = null;
            this.goUnpayListView.setOnClickListener(null);
            this.goUnpayListView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            // Clearing target last is what makes any later unbind throw.
            this.target = null;
        }
    }
}
