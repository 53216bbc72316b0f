/*
 * Binds InterviewHelperSelectDefiniteTimeDialog to its layout. The Binding fills the
 * selected-time, start-time and end-time labels and attaches debounced click listeners to the
 * start, end, submit and cancel views, each forwarding to the dialog's onClick. The start and end
 * views are both fields and click targets, so each is found once and cast into its field. All four
 * clickable views are kept so that unbind can detach their listeners, null the three fields and
 * clear the target, after which a further unbind throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InterviewHelperSelectDefiniteTimeDialog$$ViewBinder<T extends InterviewHelperSelectDefiniteTimeDialog> implements
        ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InterviewHelperSelectDefiniteTimeDialog$$ViewBinder.Binding(target, finder, source);
    }

    protected static class Binding<T extends InterviewHelperSelectDefiniteTimeDialog> implements Unbinder {
        protected T target;
        private View startTimeView;
        private View endTimeView;
        private View confirmView;
        private View closeView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // Only the summary label is required here, and it gets no click handler.
            target.mTvSelectTime = finder.findRequiredViewAsType(source, R.id.tv_select_time, "field \'mTvSelectTime\'", TextView.class); // tv_select_time
            // findRequiredView fails with the quoted description if the id is missing, and
            // castView then fails if the view does not fit the field's type.
            View view = finder.findRequiredView(source, R.id.tv_start_time, "field \'mTvStartTime\' and method \'onClick\'"); // tv_start_time
            target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field \'mTvStartTime\'"); // tv_start_time
            this.startTimeView = view;
            // Every listener forwards to the same onClick, so the four buttons can be told apart
            // only by the clicked view's id.
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_end_time, "field \'mTvEndTime\' and method \'onClick\'"); // tv_end_time
            target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field \'mTvEndTime\'"); // tv_end_time
            this.endTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
            // Submit and cancel have no field on the dialog, so the Binding is their only holder.
            view = finder.findRequiredView(source, R.id.tv_submit, "method \'onClick\'");
            this.confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_cancel, "method \'onClick\'");
            this.closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means this Binding was already unbound, so repeating the call throws
            // instead of touching cleared views.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvSelectTime = null;
            target.mTvStartTime = null;
            target.mTvEndTime = null;
            // Each of the four listeners is removed before its view reference is dropped. Skipping
            // one would leave that view able to call onClick on the dialog after unbind.
            this.startTimeView.setOnClickListener(null);
            this.startTimeView = null;
            this.endTimeView.setOnClickListener(null);
            this.endTimeView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }
}
