/*
 * Binds a JobSameDialog. The binding fills the dialog's close-icon, title and OK fields and routes
 * clicks on close, OK and cancel to the dialog's single onClick. It keeps those three clickable
 * views so unbind can detach their listeners before clearing the fields, and unbind may run only
 * once.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class JobSameDialog$$ViewBinder<T extends JobSameDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new JobSameDialogBinding(t, finder, source);
    }

    protected static class JobSameDialogBinding<T extends JobSameDialog> implements Unbinder {
        private View cancelView;
        private View closeView;
        private View okView;
        protected T target;

        protected JobSameDialogBinding(T t, Finder finder, Object source) {
            this.target = t;
            // A missing id makes binding fail here; the message string names the field and click
            // method involved.
            View findRequiredView = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
            t.mIvClose = finder.castView(findRequiredView, R.id.iv_close, "field 'mIvClose'");
            this.closeView = findRequiredView;
            // Debounced forwarding to onClick, which branches on the view id; a click arriving
            // right after another is dropped.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            // The title takes no clicks, so no view is kept for unbinding.
            t.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            View findRequiredView2 = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
            t.mTvOk = finder.castView(findRequiredView2, R.id.tv_ok, "field 'mTvOk'");
            this.okView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            // Cancel has no dialog field; the view is kept only so unbind can clear its listener.
            View findRequiredView3 = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
            this.cancelView = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mIvClose = null;
                t.mTvTitle = null;
                t.mTvOk = null;
                // Each listener captures the dialog, so the listeners are removed before the
                // references are dropped.
                this.closeView.setOnClickListener(null);
                this.closeView = null;
                this.okView.setOnClickListener(null);
                this.okView = null;
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;
                this.target = null;
                return;
            }
            // Reached on a second unbind, when target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
