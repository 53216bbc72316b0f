package com.mitera.directhires.module.credit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.module.credit.view.ViewPagerForScrollView;
import com.mitera.directhires.views.MScrollView;

/**
 * Looks up the CreditPromoteAct views and wires six views to its single onClick. That method has
 * to tell the views apart by id.
 */
public class CreditPromoteAct$$ViewBinder<T extends CreditPromoteAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CreditPromoteAct$$ViewBinder.Holder(target, finder, source);
    }

    protected static class Holder<T extends CreditPromoteAct> implements Unbinder {
        protected T target;
        /**
         * These clickable views are held only so unbind can remove their listeners. Five of them
         * have no field on the activity.
         */
        private View pagerBottomView;
        private View backView;
        private View authenticationTabView;
        private View punchCardTabView;
        private View behaviorTabView;
        private View levelNextView;

        protected Holder(final T target, Finder finder, Object source) {
            this.target = target;
            // Every lookup here is required, so an id missing from the layout makes bind fail
            // before any listener is set.
            target.tvLevelCurrentTitle = (TextView) finder.findRequiredViewAsType(source, 2131756334, "field 'tvLevelCurrentTitle'", TextView.class);
            target.tvLevelCurrent = (TextView) finder.findRequiredViewAsType(source, 2131756335, "field 'tvLevelCurrent'", TextView.class);
            target.tvLevelNextTitle = (TextView) finder.findRequiredViewAsType(source, 2131756338, "field 'tvLevelNextTitle'", TextView.class);
            target.tvLevelNext = (TextView) finder.findRequiredViewAsType(source, 2131756339, "field 'tvLevelNext'", TextView.class);
            target.tvNextTime = (TextView) finder.findRequiredViewAsType(source, 2131756341, "field 'tvNextTime'", TextView.class);
            target.viewPager = (ViewPagerForScrollView) finder.findRequiredViewAsType(source, 2131756352, "field 'viewPager'", ViewPagerForScrollView.class);
            target.tv_authentication = (TextView) finder.findRequiredViewAsType(source, 2131756344, "field 'tv_authentication'", TextView.class);
            // The indicator fields are plain Views, so no cast or type check is done for them.
            target.indicator_authentication = finder.findRequiredView(source, 2131756345, "field 'indicator_authentication'");
            target.tv_punch_card = (TextView) finder.findRequiredViewAsType(source, 2131756347, "field 'tv_punch_card'", TextView.class);
            target.indicator_punch_card = finder.findRequiredView(source, 2131756348, "field 'indicator_punch_card'");
            target.tv_behavior = (TextView) finder.findRequiredViewAsType(source, 2131756350, "field 'tv_behavior'", TextView.class);
            target.indicator_behavior = finder.findRequiredView(source, 2131756351, "field 'indicator_behavior'");
            target.mScrollView = (MScrollView) finder.findRequiredViewAsType(source, 2131755435, "field 'mScrollView'", MScrollView.class);
            target.mLlNextIndicate = (LinearLayout) finder.findRequiredViewAsType(source, 2131756336, "field 'mLlNextIndicate'", LinearLayout.class);
            target.mLlLevelNext = (LinearLayout) finder.findRequiredViewAsType(source, 2131756337, "field 'mLlLevelNext'", LinearLayout.class);
            // The same local variable is reused for each clickable view. The holder field assigned
            // next is the only lasting reference to it.
            View view = finder.findRequiredView(source, 2131756353, "method 'onClick'");
            this.pagerBottomView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, 2131755962, "method 'onClick'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, 2131756343, "method 'onClick'");
            this.authenticationTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, 2131756346, "method 'onClick'");
            this.punchCardTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, 2131756349, "method 'onClick'");
            this.behaviorTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, 2131756340, "method 'onClick'");
            this.levelNextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        @Override
        public void unbind() {
            CreditPromoteAct target = this.target;
            // A second unbind throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.tvLevelCurrentTitle = null;
                target.tvLevelCurrent = null;
                target.tvLevelNextTitle = null;
                target.tvLevelNext = null;
                target.tvNextTime = null;
                target.viewPager = null;
                target.tv_authentication = null;
                target.indicator_authentication = null;
                target.tv_punch_card = null;
                target.indicator_punch_card = null;
                target.tv_behavior = null;
                target.indicator_behavior = null;
                target.mScrollView = null;
                target.mLlNextIndicate = null;
                target.mLlLevelNext = null;
                // Removing the listeners drops their references to the target before the target
                // itself is cleared.
                this.pagerBottomView.setOnClickListener(null);
                this.pagerBottomView = null;
                this.backView.setOnClickListener(null);
                this.backView = null;
                this.authenticationTabView.setOnClickListener(null);
                this.authenticationTabView = null;
                this.punchCardTabView.setOnClickListener(null);
                this.punchCardTabView = null;
                this.behaviorTabView.setOnClickListener(null);
                this.behaviorTabView = null;
                this.levelNextView.setOnClickListener(null);
                this.levelNextView = null;
                this.target = null;
            }
        }
    }
}
