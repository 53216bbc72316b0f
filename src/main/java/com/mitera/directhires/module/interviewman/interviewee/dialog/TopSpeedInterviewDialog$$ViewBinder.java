/*
 * Binds TopSpeedInterviewDialog, which has no view fields, by attaching debounced click listeners
 * to its submit and close views that both call the dialog's onClick. The Binding keeps the two
 * views and the target so that unbind can remove the listeners and mark itself cleared. Calling
 * unbind again throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TopSpeedInterviewDialog$$ViewBinder<T extends TopSpeedInterviewDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TopSpeedInterviewDialog$$ViewBinder.Binding(target, finder, source);
    }

    protected static class Binding<T extends TopSpeedInterviewDialog> implements Unbinder {
        protected T target;
        private View confirmView;
        private View closeView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // Both views are required, and a missing id fails with a message naming onClick.
            View view = finder.findRequiredView(source, R.id.tv_submit, "method \'onClick\'");
            this.confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_helper_complete_close, "method \'onClick\'");
            this.closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
        }

        @Override
        public void unbind() {
            // The target serves only as a cleared flag here, since there are no dialog fields to
            // null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }
}
