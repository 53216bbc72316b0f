/*
 * Connects the credit activity's layout to its fields and click handling. bind wraps the activity
 * in a ViewBinding whose constructor looks up each view by id, stores it in the matching activity
 * field, and routes eight clickable views to the activity's single onClick. The constructor also
 * keeps its own references to those clickable views so that unbind can later strip their
 * listeners. The activity must call unbind exactly once; after that the binding holds no views,
 * and a second call throws. All lookups happen in the constructor, so a layout missing any listed
 * id fails at bind time rather than at first use.
 */
package com.mitera.directhires.module.credit.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.credit.view.RingView;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.views.MListView;

public class CreditActB$$ViewBinder<T extends CreditActB> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh binding. The caller keeps the returned Unbinder, which is the
        // only handle that can release these views.
        return new CreditActB$$ViewBinder.ViewBinding<>(target, finder, source);
    }

    /**
     * Holds the bound activity plus private references to the eight clickable views. All of them
     * are non-null from construction until unbind, which nulls them.
     */
    protected static class ViewBinding<T extends CreditActB> implements Unbinder {
        /**
         * Cleared by unbind, and checked there as the already-unbound marker.
         */
        protected T target;
        private View promoteView;
        private View gradeView;
        private View privilegeMoreView;
        private View strategyMoreView;
        private View adView;
        private View gradeIconView;
        private View backView;
        private View ruleView;

        /**
         * source is the object searched for views, here the activity itself through
         * ButterKnife.bind(this). target is final so the click listeners below can call back into
         * it.
         */
        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // findRequiredView throws when the id is absent, so every view listed here must exist
            // in the layout. The description string only appears in that error message.
            view = finder.findRequiredView(source, R.id.tv_credit_immediately_promote, "field 'tv_credit_immediately_promote' and method 'onClick'");
            // castView converts the found view to the field's type; a type mismatch fails here,
            // with the description in the message.
            target.tv_credit_immediately_promote = finder.castView(view, R.id.tv_credit_immediately_promote, "field 'tv_credit_immediately_promote'");
            // Kept so unbind can remove the listener later; nulling the activity field alone would
            // not detach it.
            promoteView = view;
            // The debouncing listener ignores a second click that arrives before the first has
            // been handled, so a double tap does not open a screen twice.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Views without click handling are fetched and cast in one step and get no private
            // reference, since unbind only has to null the activity field.
            target.ring_view_credit = finder.findRequiredViewAsType(source, R.id.ring_view_credit, "field 'ring_view_credit'", RingView.class);
            target.sv_credit = finder.findRequiredViewAsType(source, R.id.sv_credit, "field 'sv_credit'", NestedScrollView.class);
            view = finder.findRequiredView(source, R.id.tv_credit_grade, "field 'mTvCreditGrade' and method 'onClick'");
            target.mTvCreditGrade = finder.castView(view, R.id.tv_credit_grade, "field 'mTvCreditGrade'");
            gradeView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mTvCreditTrailDes = finder.findRequiredViewAsType(source, R.id.tv_credit_trail_des, "field 'mTvCreditTrailDes'", TextView.class);
            target.mTvCreditUpdateTime = finder.findRequiredViewAsType(source, R.id.tv_credit_update_time, "field 'mTvCreditUpdateTime'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_credit_privilege_more, "field 'mTvCreditPrivilegeMore' and method 'onClick'");
            target.mTvCreditPrivilegeMore = finder.castView(view, R.id.tv_credit_privilege_more, "field 'mTvCreditPrivilegeMore'");
            privilegeMoreView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mHlvPrivilege = finder.findRequiredViewAsType(source, R.id.hlv_privilege, "field 'mHlvPrivilege'", HorizontalListView.class);
            view = finder.findRequiredView(source, R.id.tv_credit_strategy_more, "field 'mTvCreditStrategyMore' and method 'onClick'");
            target.mTvCreditStrategyMore = finder.castView(view, R.id.tv_credit_strategy_more, "field 'mTvCreditStrategyMore'");
            strategyMoreView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mLvCreditStrategy = finder.findRequiredViewAsType(source, R.id.lv_credit_strategy, "field 'mLvCreditStrategy'", MListView.class);
            view = finder.findRequiredView(source, R.id.iv_credit_ad, "field 'mIvCreditAd' and method 'onClick'");
            target.mIvCreditAd = finder.castView(view, R.id.iv_credit_ad, "field 'mIvCreditAd'");
            adView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_credit_grade, "field 'mIvCreditGrade' and method 'onClick'");
            target.mIvCreditGrade = finder.castView(view, R.id.iv_credit_grade, "field 'mIvCreditGrade'");
            gradeIconView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The back and rule views get a listener but no activity field, so these two private
            // references are the only handles unbind has for them.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
            backView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_credit_rule, "method 'onClick'");
            ruleView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // Read into a local first so the null check and the field writes act on the same
            // reference.
            T target = this.target;
            // A null target means unbind already ran. The exception makes a double unbind fail
            // loudly instead of dereferencing the nulled view references.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Nulling the activity fields drops its references to the views. The activity's null
            // checks on ring_view_credit rely on this to detect that the views are gone.
            target.tv_credit_immediately_promote = null;
            target.ring_view_credit = null;
            target.sv_credit = null;
            target.mTvCreditGrade = null;
            target.mTvCreditTrailDes = null;
            target.mTvCreditUpdateTime = null;
            target.mTvCreditPrivilegeMore = null;
            target.mHlvPrivilege = null;
            target.mTvCreditStrategyMore = null;
            target.mLvCreditStrategy = null;
            target.mIvCreditAd = null;
            target.mIvCreditGrade = null;

            // Listeners are removed before the references are dropped, because each listener holds
            // the target and would otherwise keep calling onClick on it.
            promoteView.setOnClickListener(null);
            promoteView = null;
            gradeView.setOnClickListener(null);
            gradeView = null;
            privilegeMoreView.setOnClickListener(null);
            privilegeMoreView = null;
            strategyMoreView.setOnClickListener(null);
            strategyMoreView = null;
            adView.setOnClickListener(null);
            adView = null;
            gradeIconView.setOnClickListener(null);
            gradeIconView = null;
            backView.setOnClickListener(null);
            backView = null;
            ruleView.setOnClickListener(null);
            ruleView = null;

            // Cleared last, so the guard at the top of this method rejects any further call.
            this.target = null;
        }
    }
}
