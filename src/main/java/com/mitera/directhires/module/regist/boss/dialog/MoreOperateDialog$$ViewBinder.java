/*
 * Connects the more-operate dialog's views to its click handler. bind creates a DialogUnbinder,
 * whose constructor looks up the cancel view and the three action views in source. It gives each
 * of them a debounced listener that calls onViewClicked on the target. The unbinder keeps the four
 * views so that unbind can detach those listeners and drop the target, and it must be unbound at
 * most once.
 */
package com.mitera.directhires.module.regist.boss.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class MoreOperateDialog$$ViewBinder<T extends MoreOperateDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Every view lookup happens in the unbinder's constructor, so a missing required id fails
        // here, at bind time, rather than on the first click.
        Unbinder unbinder = new DialogUnbinder(target, finder, source);
        return unbinder;
    }

    protected static class DialogUnbinder<T extends MoreOperateDialog> implements Unbinder {
        protected T target;
        private View actionView1;
        private View actionView2;
        private View actionView3;
        private View cancelView;

        protected DialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView throws if the id is absent from source; the description string is
            // used only in that error message.
            View view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
            this.cancelView = view;
            // DebouncingOnClickListener drops a click that arrives before the previous one has
            // finished being handled in the same frame, so a fast double tap reaches onViewClicked
            // once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_action_2, "method 'onViewClicked'");
            // actionView1 holds the ll_action_2 view and actionView2 holds the ll_action_1 view;
            // unbind detaches both, so the pairing does not change what happens on a click.
            this.actionView1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_action_1, "method 'onViewClicked'");
            this.actionView2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_action_3, "method 'onViewClicked'");
            this.actionView3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind throws
            // instead of dereferencing the nulled views.
            if (this.target != null) {
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;
                this.actionView1.setOnClickListener(null);
                this.actionView1 = null;
                this.actionView2.setOnClickListener(null);
                this.actionView2 = null;
                this.actionView3.setOnClickListener(null);
                this.actionView3 = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
