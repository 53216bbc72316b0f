/*
 * Binds InterviewHelperSelectCompleteDialog to its layout. The Binding fills the time label and
 * voice-helper checkbox fields, and it routes clicks on the submit and close views through
 * debounced listeners to the dialog's onClick. It keeps the target and both clickable views so
 * that unbind can null the fields, detach the listeners and mark itself cleared. A second unbind
 * throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InterviewHelperSelectCompleteDialog$$ViewBinder<T extends InterviewHelperSelectCompleteDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InterviewHelperSelectCompleteDialog$$ViewBinder.Binding(target, finder, source);
    }

    protected static class Binding<T extends InterviewHelperSelectCompleteDialog> implements Unbinder {
        protected T target;
        private View confirmView;
        private View closeView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // Both fields are required, so a missing id or a view of another type makes the
            // constructor fail with a message naming the field.
            target.mTvSetTime = finder.findRequiredViewAsType(source, R.id.tv_set_time, "field \'mTvSetTime\'", TextView.class);
            target.mCbIsOpenVoiceHelper = finder.findRequiredViewAsType(source, R.id.cb_is_open_voice_helper, "field \'mCbIsOpenVoiceHelper\'", CheckBox.class);
            // These two views have no field on the dialog, only a click handler, so the Binding is
            // the only holder that keeps them for unbinding.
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
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvSetTime = null;
            target.mCbIsOpenVoiceHelper = null;
            // Detaching the listeners is what releases the dialog from the views. Nulling the
            // stored views afterwards leaves the Binding holding nothing.
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }

}
