package com.mitera.directhires.module.pay.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds MyPayOrderListAct views. The returned Unbinder keeps the clickable views so their
 * listeners can be removed later.
 */
public class MyPayOrderListAct$$ViewBinder<T extends MyPayOrderListAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    /**
     * Holds only the views that got click listeners. Plain fields are cleared on the target
     * instead.
     */
    protected static class ViewBinding<T extends MyPayOrderListAct> implements Unbinder {
        protected T target;
        private View fapiaoView;
        private View goUnpayListView;
        private View backView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView variants throw when the id is absent or the type does not match.
            // The quoted text names the field in that error.
            target.mViewPager = finder.findRequiredViewAsType(source, 2131755980,
                    "field 'mViewPager'", ViewPager.class);
            target.llAll = finder.findRequiredViewAsType(source, 2131756599, "field 'llAll'",
                    LinearLayout.class);
            target.llReback = finder.findRequiredViewAsType(source, 2131756604,
                    "field 'llReback'", LinearLayout.class);
            target.llPayed = finder.findRequiredViewAsType(source, 2131756601,
                    "field 'llPayed'", LinearLayout.class);
            target.tvAll = finder.findRequiredViewAsType(source, 2131756109,
                    "field 'tvAll'", TextView.class);
            target.tvReback = finder.findRequiredViewAsType(source, 2131756605,
                    "field 'tvReback'", TextView.class);
            target.tvPayed = finder.findRequiredViewAsType(source, 2131756602,
                    "field 'tvPayed'", TextView.class);
            target.indicatorAll = finder.findRequiredView(source, 2131756600,
                    "field 'indicatorAll'");
            target.indicatorReback = finder.findRequiredView(source, 2131756606,
                    "field 'indicatorReback'");
            target.indicatorPayed = finder.findRequiredView(source, 2131756603,
                    "field 'indicatorPayed'");
            // This one view fills a field and also gets a click handler, so the error text names
            // both uses.
            view = finder.findRequiredView(source, 2131756598,
                    "field 'tvFapiao' and method 'onClick'");
            target.tvFapiao = finder.castView(view, 2131756598, "field 'tvFapiao'");
            this.fapiaoView = view;
            // DebouncingOnClickListener drops quick repeated clicks before they reach onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            view = finder.findRequiredView(source, 2131756607,
                    "field 'mRlGoUnpayList' and method 'onClick'");
            target.mRlGoUnpayList = finder.castView(view,
                    2131756607, "field 'mRlGoUnpayList'");
            this.goUnpayListView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvTipTop = finder.findRequiredViewAsType(source, 2131756608, "field 'tvTipTop'",
                    TextView.class);

            // The back button is looked up only for its click handler and is stored in no field.
            view = finder.findRequiredView(source, 2131755607, "method 'onClick'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        /**
         * Runs once. The target is nulled at the end, so a second call throws. Listeners are
         * removed before the view references are dropped.
         */
        @Override
        public void unbind() {
            T target = this.target;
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
            this.fapiaoView.setOnClickListener(null);
            this.fapiaoView = null;
            this.goUnpayListView.setOnClickListener(null);
            this.goUnpayListView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.target = null;
        }
    }
}
