/*
 * Binds fifteen view fields of CreditPromoteAct, and gives six clickable views one debounced
 * listener each that forwards to the activity's single onClick. These fields cover the level
 * texts, the next time text, the pager, three tab labels with their indicator views, the scroll
 * view and two layouts. Holder does every lookup in its constructor and keeps its own references
 * to the six clickable views, which this binder stores in no target field, so that unbind can
 * detach their listeners. unbind nulls the same fifteen fields and throws if it is called a second
 * time.
 */
package com.mitera.directhires.module.credit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.credit.view.ViewPagerForScrollView;
import com.mitera.directhires.views.MScrollView;

public class CreditPromoteAct$$ViewBinder<T extends CreditPromoteAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CreditPromoteAct$$ViewBinder.Holder(target, finder, source);
    }

    protected static class Holder<T extends CreditPromoteAct> implements Unbinder {
        protected T target;
        /**
         * Holds the tv_pub_jobs view.
         */
        private View pagerBottomView;
        private View backView;
        private View authenticationTabView;
        private View punchCardTabView;
        private View behaviorTabView;
        private View levelNextView;

        protected Holder(final T target, Finder finder, Object source) {
            this.target = target;
            target.tvLevelCurrentTitle = finder.findRequiredViewAsType(source, R.id.tv_level_current_title, "field 'tvLevelCurrentTitle'", TextView.class);
            target.tvLevelCurrent = finder.findRequiredViewAsType(source, R.id.tv_level_current, "field 'tvLevelCurrent'", TextView.class);
            target.tvLevelNextTitle = finder.findRequiredViewAsType(source, R.id.tv_level_next_title, "field 'tvLevelNextTitle'", TextView.class);
            target.tvLevelNext = finder.findRequiredViewAsType(source, R.id.tv_level_next, "field 'tvLevelNext'", TextView.class);
            target.tvNextTime = finder.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
            // The pager is looked up as ViewPagerForScrollView, so the layout must use that class
            // at this id or the cast fails.
            target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager_3, "field 'viewPager'", ViewPagerForScrollView.class);
            target.tv_authentication = finder.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tv_authentication'", TextView.class);
            // Indicator views are bound as plain View with no cast, so any view type in the layout
            // will do.
            target.indicator_authentication = finder.findRequiredView(source, R.id.indicator_authentication, "field 'indicator_authentication'");
            target.tv_punch_card = finder.findRequiredViewAsType(source, R.id.tv_punch_card, "field 'tv_punch_card'", TextView.class);
            target.indicator_punch_card = finder.findRequiredView(source, R.id.indicator_punch_card, "field 'indicator_punch_card'");
            target.tv_behavior = finder.findRequiredViewAsType(source, R.id.tv_behavior, "field 'tv_behavior'", TextView.class);
            target.indicator_behavior = finder.findRequiredView(source, R.id.indicator_behavior, "field 'indicator_behavior'");
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MScrollView.class);
            target.mLlNextIndicate = finder.findRequiredViewAsType(source, R.id.ll_next_indicate, "field 'mLlNextIndicate'", LinearLayout.class);
            target.mLlLevelNext = finder.findRequiredViewAsType(source, R.id.ll_level_next, "field 'mLlLevelNext'", LinearLayout.class);
            // Click-only binding: the description names only the method because the view goes into
            // no target field, and Holder's own reference is the only one kept.
            View view = finder.findRequiredView(source, R.id.tv_pub_jobs, "method 'onClick'");
            this.pagerBottomView = view;
            // Each listener captures the final target parameter, so it keeps calling the same
            // activity until unbind detaches it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            // Back image; onClick gets the clicked view and has to tell the six sources apart by
            // id.
            view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            // The three tab containers are bound in the same order as the pager's tabs:
            // authentication, punch card, behavior.
            view = finder.findRequiredView(source, R.id.rl_tab_authentication, "method 'onClick'");
            this.authenticationTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_tab_punch_card, "method 'onClick'");
            this.punchCardTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_tab_behavior, "method 'onClick'");
            this.behaviorTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            // Container for the next-level section.
            view = finder.findRequiredView(source, R.id.ll_credit_next_level, "method 'onClick'");
            this.levelNextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        @Override
        public void unbind() {
            // The local copy is checked, so a second unbind fails before any field is touched.
            CreditPromoteAct target = this.target;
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
                // Each of the six listeners is detached before its reference is dropped; a
                // listener left on a view would still call into the activity after unbinding.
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
                // Cleared last, because a null target is what marks this Holder as already
                // unbound.
                this.target = null;
            }
        }
    }
}
