/*
 * Binds GeekSelectInterviewTimeDialog: it assigns the dialog's hlvMenu list to mHorizontalLv and
 * routes clicks on close, back and apply to the dialog's onClick through debouncing listeners.
 * Binding keeps each clicked view so unbind can remove the listeners, null the list field and drop
 * the target; unbind may run once.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;

public class GeekSelectInterviewTimeDialog$$ViewBinder<T extends GeekSelectInterviewTimeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends GeekSelectInterviewTimeDialog> implements Unbinder {
        private View backView;
        private View closeView;
        private View applyView;
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // The binder writes the dialog's field directly, so mHorizontalLv cannot be private.
            // The lookup fails if hlvMenu is missing or is not a HorizontalListView.
            target.mHorizontalLv = finder.findRequiredViewAsType(source, R.id.hlvMenu, "field 'mHorizontalLv'", HorizontalListView.class);
            View view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
            this.closeView = view;
            // Debouncing drops a repeat click that arrives before it resets, so one quick double
            // tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);

                }
            });
            // back shares onClick with close and apply, so the dialog's listener tells the three
            // apart by view id.
            view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
            this.backView = view;
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        public void doClick(View clicked) {
                            target.onClick(clicked);

                        }
                    });
            view = finder.findRequiredView(source, R.id.apply, "method 'onClick'");
            this.applyView = view;
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        public void doClick(View clicked) {
                            target.onClick(clicked);

                        }
                    });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // After this the dialog's mHorizontalLv is null, so any use of the list after unbind
            // would fail.
            target.mHorizontalLv = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.applyView.setOnClickListener(null);
            this.applyView = null;
            this.target = null;
        }
    }
}
