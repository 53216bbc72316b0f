/*
 * Binds the activity's list, job tab strip and empty-state views into its fields and routes clicks
 * on the back and invite-more views to its onClick. bind hands off to InviteActBinding, whose
 * constructor does the lookups and keeps the two clickable views so that unbind can detach their
 * listeners later. unbind nulls the target's fields and its own references, and the cleared target
 * marks the binding as spent.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class MyOneBtnInviteAct$$ViewBinder<T extends MyOneBtnInviteAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InviteActBinding<>(target, finder, source);
    }

    protected static class InviteActBinding<T extends MyOneBtnInviteAct> implements Unbinder {
        protected T target;

        private View backView;
        private View inviteMoreView;

        /**
         * Every lookup is required, so a layout missing any of these ids fails here instead of
         * leaving a null field. The description string names the field or method in that failure
         * message.
         */
        protected InviteActBinding(final T target, Finder finder, Object source) {
            this.target = target;
            target.lvList = finder.findRequiredViewAsType(source, R.id.lv_pull_refresh_list, "field 'lvList'", SwipeRefreshListView.class);
            target.mJobLayout = finder.findRequiredViewAsType(source, R.id.shop_and_job_selector, "field 'mJobLayout'", F1JobTabLayout.class);
            target.llNodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
            target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
            target.tvNodataTip = finder.findRequiredViewAsType(source, R.id.tv_no_data_tip, "field 'tvNodataTip'", TextView.class);
            backView = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
            // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Both
            // views forward to the same target.onClick, which tells them apart by view id.
            backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            inviteMoreView = finder.findRequiredView(source, R.id.tv_invite_more, "method 'onClick'");
            inviteMoreView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target null and throws, so unbind may run only once per
            // binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lvList = null;
            target.mJobLayout = null;
            target.llNodata = null;
            target.tvNoData = null;
            target.tvNodataTip = null;

            // Listeners are removed before the references are dropped, so the views stop holding
            // the anonymous listeners that capture target.
            backView.setOnClickListener(null);
            backView = null;
            inviteMoreView.setOnClickListener(null);
            inviteMoreView = null;

            this.target = null;
        }
    }
}
