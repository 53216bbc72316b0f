/*
 * Wires the close and confirm views of BossOpenInterviewHelperDialog to the dialog's onClick
 * through debouncing listeners. It keeps those views so unbind can detach the listeners, which it
 * may do once per Binding.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossOpenInterviewHelperDialog$$ViewBinder<T extends BossOpenInterviewHelperDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends BossOpenInterviewHelperDialog> implements Unbinder {
        private View confirmView;
        private View closeView;
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView fails, quoting the description string, when the source has no view
            // with this id, so the dialog's layout must already be set.
            View view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
            this.closeView = view;
            // The debouncing wrapper drops a repeat click that lands before it re-enables, so a
            // fast double tap reaches onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);

                }
            });
            view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
            this.confirmView = view;
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        public void doClick(View clicked) {
                            target.onClick(clicked);

                        }
                    });
        }

        @Override
        public void unbind() {
            // target doubles as the bound flag: null means unbind already ran, so a second call
            // throws rather than touching cleared views.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.target = null;
        }
    }
}
