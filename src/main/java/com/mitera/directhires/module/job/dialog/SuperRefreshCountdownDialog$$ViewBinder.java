/*
 * Binds the countdown dialog's close icon, hour, minute and second labels, title and OK button to
 * its public fields. It also sends close and OK clicks to the dialog's onClick through debouncing
 * listeners. The constructor does every lookup as a required one and keeps closeView and okView
 * for later. unbind nulls the six fields, removes both listeners and clears target, so a second
 * call throws.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SuperRefreshCountdownDialog$$ViewBinder<T extends SuperRefreshCountdownDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new DialogUnbinder<>(target, finder, source);
    }

    protected static class DialogUnbinder<T extends SuperRefreshCountdownDialog> implements Unbinder {
        protected T target;

        /**
         * Only the two clickable views are tracked, since the labels have no listener to remove.
         */
        private View closeView;

        private View okView;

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
            // The time and title labels are looked up directly as TextView, with no listener.
            target.mTvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
            target.mTvMin = finder.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
            target.mTvSecond = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            // tv_ok serves as both a bound field and a click target, so it goes through
            // findRequiredView and then castView.
            view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
            target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
            okView = view;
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
            // Guards against a repeat call, because target is nulled at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvClose = null;
            target.mTvHour = null;
            target.mTvMin = null;
            target.mTvSecond = null;
            target.mTvTitle = null;
            target.mTvOk = null;

            // Detaching the listeners releases the anonymous listeners that captured target.
            closeView.setOnClickListener(null);
            closeView = null;
            okView.setOnClickListener(null);
            okView = null;

            this.target = null;
        }
    }
}
