/*
 * Binds SuperRefreshDialog1's close icon, title, count label, refresh text and button container to
 * its public fields. The three clickable views are wired to the dialog's onClick through
 * debouncing listeners. The constructor does every lookup as a required one, so a layout missing
 * an id throws during binding. unbind nulls the five fields, removes the three listeners and
 * clears target, so it may run only once.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SuperRefreshDialog1$$ViewBinder<T extends SuperRefreshDialog1> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new DialogUnbinder<>(target, finder, source);
    }

    protected static class DialogUnbinder<T extends SuperRefreshDialog1> implements Unbinder {
        protected T target;

        private View closeView;

        /**
         * Kept only so unbind can remove this view's listener.
         */
        private View refreshView;

        /**
         * The button container, tracked for the same reason as the other clickable views.
         */
        private View btnView;

        protected DialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
            target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Title and count labels are looked up as TextView and get no listener.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
            // tv_refresh serves as both a bound field and a click target.
            view = finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
            target.mTvRefresh = finder.castView(view, R.id.tv_refresh, "field 'mTvRefresh'");
            refreshView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn' and method 'onClick'");
            target.mRlBtn = finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
            btnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeat call fails here, since target is nulled at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvClose = null;
            target.mTvTitle = null;
            target.mTvNum = null;
            target.mTvRefresh = null;
            target.mRlBtn = null;

            // Removing the listeners releases the anonymous listeners that captured target.
            closeView.setOnClickListener(null);
            closeView = null;
            refreshView.setOnClickListener(null);
            refreshView = null;
            btnView.setOnClickListener(null);
            btnView = null;

            this.target = null;
        }
    }
}
