/*
 * Connects the confirm and close views of DeleteInterviewHelperTimeDialog to its onClick. The
 * Binding constructor finds each view, sets a debouncing listener that forwards to target.onClick,
 * and stores the view. unbind later clears both listeners and references, and only one unbind is
 * allowed.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class DeleteInterviewHelperTimeDialog$$ViewBinder<T extends DeleteInterviewHelperTimeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends DeleteInterviewHelperTimeDialog> implements Unbinder {
        private View confirmView;
        private View closeView;
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // The layout must already contain this id, since findRequiredView fails, with the
            // description in its message, when the view is missing.
            View view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
            this.closeView = view;
            // Debouncing ignores a second click that arrives before it resets, so a quick double
            // tap runs onClick once.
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
            // target is set to null at the end of unbind, so finding it null here means the
            // bindings were already cleared.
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
